/*
 * Posts work to the main thread's looper through one shared Handler, or queues it on a single
 * background thread, so background tasks run one at a time in submission order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
    public static void runInBackground(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

}
