/*
 * LinearLayout that calls a registered removeView callback when an animation attached through
 * ViewAnimUtils ends. Both constructors register the listener on the view itself. The callback
 * field is read only when the animation ends, so setRemoveView can be called at any time before
 * that, and nothing happens if no callback is set. No constructor takes only a Context, so
 * creating it in code needs an AttributeSet argument, which may be null.
 */
package com.ralteno.ddc.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ViewAnimUtils;

public class TalkAnimorView extends LinearLayout {

    public TalkAnimorView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        setLayoutRemove(this);
    }

    public TalkAnimorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutRemove(this);
    }

    private void setLayoutRemove(View view) {

        ViewAnimUtils.addAnimatorListener(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end event triggers the callback; a cancelled animation does not.
                if(removeCallback!=null){
                    removeCallback.remove();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private removeView removeCallback;

    public void setRemoveView(removeView removeView) {
        this.removeCallback = removeView;
    }

    public interface removeView {
        void remove();
    }
}
