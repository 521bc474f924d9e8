// Stand-in for the QQ open SDK's FileTracer (the SDK is not served by Maven Central): it writes AppLogger's entries through android.util.Log instead of into rolling log files.
package unnamed;

import android.util.Log;

public class FileTracer extends Tracer {
    public final LogFileConfig config;

    public FileTracer(LogFileConfig config) {
        this.config = config;
    }

    @Override
    public void log(int priority, Thread currentThread, long timestamp, String tag, String message, Throwable thrown) {
        if ((priority & config.ignoreLevel) != 0) {
            return;
        }
        // AppLogger's levels double at each step (1 verbose .. 16 error, 32 the header entry).
        int logPriority = priority >= 16 ? Log.ERROR : priority >= 8 ? Log.WARN : priority >= 4 ? Log.INFO
                : priority >= 2 ? Log.DEBUG : Log.VERBOSE;
        Log.println(logPriority, tag, "[" + currentThread.getName() + "] " + message
                + (thrown != null ? "\n" + Log.getStackTraceString(thrown) : ""));
    }
}
