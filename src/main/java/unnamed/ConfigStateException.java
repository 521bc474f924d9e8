package unnamed;

/**
 * Unchecked, so callers can catch it as IllegalStateException without declaring it.
 */
public final class ConfigStateException extends IllegalStateException {
    public ConfigStateException(ConfigToken token, int index, long value) {
    }
}
