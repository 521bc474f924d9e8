/*
 * Lazily creates one shared asynchronous Handler on the main looper, using double-checked locking;
 * the volatile field lets other threads see the created handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class MainHandlerHolder {

    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }

        synchronized (MainHandlerHolder.class) {
            if (mainHandler == null) {
                mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }

        return mainHandler;
    }

}
