package unnamed;

import android.view.View;

/**
 * View calls that a newer platform can do more directly; ViewUtilsApi overrides them.
 */
public class BaseViewUtils {

    /**
     * Places the view at the given bounds through the public setters.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
