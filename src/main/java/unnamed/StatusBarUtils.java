package unnamed;

import android.content.Context;

public class StatusBarUtils {
    /**
     * The system's status_bar_height dimen in px, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
