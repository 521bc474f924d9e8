package unnamed;

/**
 * Config values by slash-separated path, e.g. "/push/host"; def when the path holds none.
 */
public interface ConfigSource {
    String getString(String path, String def);
}
