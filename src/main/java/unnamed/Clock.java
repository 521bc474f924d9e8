package unnamed;

import com.google.android.exoplayer2.util.HandlerWrapper;

import android.os.Handler;
import android.os.Looper;

/**
 * An interface through which system clocks can be read and {@link HandlerWrapper HandlerWrappers} for executing callbacks can be obtained.
 */
public interface Clock {

    /**
     * The default clock.
     */
    Clock DEFAULT = new SystemClock();

    /**
     * Returns the current time in milliseconds since boot.
     *
     * @return The current time in milliseconds since boot.
     */
    long elapsedRealtime();

    /** Returns the uptime in milliseconds. */
    long uptimeMillis();

    /**
     * Creates a new {@link HandlerWrapper} for the specified {@code looper}'s thread.
     *
     * @param looper The looper.
     * @param callback A {@link android.os.Handler.Callback}.
     * @return The {@link HandlerWrapper}.
     */
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
