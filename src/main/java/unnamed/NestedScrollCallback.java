package unnamed;

import android.view.View;

/**
 * Extends the base callback with the scroll type and a consumed array.
 */
public interface NestedScrollCallback extends BaseNestedScrollCallback {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
