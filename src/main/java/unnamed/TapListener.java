/*
 * Single-method callback that receives a tap-up MotionEvent and returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface TapListener {
    boolean onSingleTapUp(MotionEvent event);
}
