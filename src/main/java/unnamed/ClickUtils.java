package unnamed;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click within 500 ms of the last accepted one counts as a fast click.
 */
public class ClickUtils {
    public static final long MIN_CLICK_INTERVAL = 500;
    public static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
