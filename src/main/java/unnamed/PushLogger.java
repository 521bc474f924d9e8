package unnamed;

import android.util.Log;

/**
 * The push client's log: messages and throwables go to android.util.Log under the tag "PushLogger".
 */
public final class PushLogger {
    public static final String TAG = "PushLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(Throwable t) {
        Log.w(TAG, t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
