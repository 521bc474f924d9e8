package unnamed;

import android.view.View;

/**
 * Empty callbacks, so subclasses override only what they need.
 */
public class AnimationListenerAdapter implements ViewAnimationListener {
    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
