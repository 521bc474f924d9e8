/*
 * Callback for a DownloadTask's lifecycle: start, finish, an error tied to an index, and
 * exceptions.
 */
package unnamed;

public interface DownloadCallback {
    void onError(DownloadTask entity, int index, Exception e);

    void onStart(DownloadTask entity);

    void onFinish(DownloadTask entity);

    void onException(DownloadTask entity, Exception e);
}
