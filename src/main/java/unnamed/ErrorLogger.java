package unnamed;

import android.util.Log;

/**
 * Records an error under a category and a key; here it goes to the log.
 */
public final class ErrorLogger {

    public static void report(String category, String key, Throwable t) {
        Log.w("ErrorLogger", category + ": " + key, t);
    }
}
