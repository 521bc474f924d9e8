package unnamed;

import android.util.Log;

/**
 * The log the ExoPlayer copies write to: debug, warning and error lines through android.util.Log.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    /** Warns, as w does. */
    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs an error line. */
    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
