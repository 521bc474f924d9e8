package unnamed;

/**
 * Every method body is empty, so these calls record nothing and have no effect.
 */
public final class LogUtil {
    public static void logWithValue(String key, Object value) {
    }

    public static void log(String message) {
    }

    public static void logWithValues(String key, Object object, Object object2, Object object3) {
    }

    public static void reset() {
    }
}
