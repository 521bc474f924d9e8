package unnamed;

import android.os.Looper;
import androidx.core.util.Preconditions;

/**
 * A class for verifying that logic is running on expected thread
 */
public final class ThreadUtil {

    /**
     * Returns {@code true} if the current thread is the main thread, {@code false} otherwise.
     * @see #assertMainThread
     */
    public static boolean isMainThread() {
        // Compares thread identity with the main looper's thread, so it works from any thread,
        // including threads without a looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Uses Preconditions2.checkArgument() to verify that the current thread is the
     * application's main thread.
     * @see #isMainThread
     */
    public static void assertMainThread() {
        
        Preconditions.checkArgument(isMainThread(), "Not in application's main thread");
    }
}
