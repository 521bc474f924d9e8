/*
 * Logging helpers split into two groups. Four methods accept their arguments and do nothing. The
 * rest look up Java system properties or send text to Android's log under fixed tags.
 */
package unnamed;

public final class LogUtil {
    public static void logWithValue(String key, Object value) {
    }

    public static void log(String message) {
    }

    public static void logWithValues(String key, Object object, Object object2, Object object3) {
    }

    public static void reset() {
    }

    /**
     * For LoggerFactory and the push copies: unlike the methods above, these read system properties
     * and write their messages through android.util.Log.
     */
    public static String getSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            // A security manager that forbids the read gives the same null as an absent key.
            return null;
        }
    }

    public static boolean getBooleanSystemProperty(String key) {
        String value = getSystemProperty(key);
        // A missing or forbidden property yields false. Only "true" in any letter case yields
        // true, so "TRUE" passes but "1" or "yes" do not.
        return value != null && value.equalsIgnoreCase("true");
    }

    public static void report(String message) {
        // Warnings and failures share the SLF4J tag; failures are logged at error level with the
        // throwable's stack trace.
        android.util.Log.w("SLF4J", message);
    }

    public static void reportFailure(String message, Throwable t) {
        android.util.Log.e("SLF4J", message, t);
    }

    public static void debug(String message) {
        // Debug output uses the separate LogUtil tag.
        android.util.Log.d("LogUtil", message);
    }
}
