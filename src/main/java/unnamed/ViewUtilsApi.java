/*
 * Sets a view's four edges in one call through View.setLeftTopRightBottom.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsApi extends BaseViewUtils {
    /**
     * Static, so one NoSuchMethodError turns the call off for every instance in the process, and
     * later calls leave views unchanged.
     */
    public static boolean supportsSetLeftTopRightBottom = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (supportsSetLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // Hidden API missing on this device; stop trying.
                supportsSetLeftTopRightBottom = false;
            }
        }
    }
}
