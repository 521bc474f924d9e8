package unnamed;

/**
 * The download a DownloadCallback reports on; the callback only passes it along.
 */
public class DownloadTask {
}
