/*
 * Animates a TextView's scale from one scene to the next. Start and end capture both record the
 * view's scaleX under one key. createAnimator builds a ValueAnimator from the start value to the
 * end value that sets both scaleX and scaleY on the end view, and returns null when there is
 * nothing to animate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import androidx.transition.TransitionValues;
import androidx.transition.Transition;

public class TextScaleTransition extends Transition
{
  public final void captureValues(TransitionValues transitionValues) 
  {
    View view;
    view = transitionValues.view;
    // Views other than TextView get no entry, and createAnimator returns null for them.
    if (view instanceof TextView) {
      TextView textView = ((TextView) view);
      transitionValues. values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
    } 
  }

  @Override
  public void captureStartValues(TransitionValues transitionValues)
  {
    captureValues(transitionValues);
  }

  @Override
  public void captureEndValues(TransitionValues transitionValues)
  {
    captureValues(transitionValues);
  }


    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Without both start and end values, no animator is made.
        if (startValues != null) {
            if (endValues != null) {
                View startView = startValues.view;
                if (startView instanceof TextView) {
                    View endView = endValues.view;
                    if (endView instanceof TextView) {

                        final TextView endText = (TextView) endView;
                        Map<String, Object> startVals =startValues.values;
                        Map<String, Object> endVals=endValues.values;
                        // A missing entry defaults to 1.0, the unscaled size; for example, an
                        // unrecorded start with an end of 0.8 animates from 1.0 to 0.8.
                        float startSize = 1.0f;
                        if (startVals.get("android:textscale:scale") != null) {
                            startSize = (Float) startVals.get("android:textscale:scale");
                        }
                        float endSize = 1.0f;
                        if (endVals.get("android:textscale:scale") != null) {
                            endSize = (Float) endVals.get("android:textscale:scale");
                        }
                        // No need for any animation
                        if (startSize == endSize) {
                            return null;
                        }
                        ValueAnimator anim = ValueAnimator.ofFloat(startSize, endSize);
                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float scale = ((Float) animation.getAnimatedValue()).floatValue();
                                // Only scaleX was captured, but both axes get the same value, so a
                                // view whose X and Y scales differed ends with them equal.
                                endText.setScaleX(scale);
                                endText.setScaleY(scale);
                            }
                        });
                        return anim;
                    }
                    return null;
                }
            }
        }
        return null;
    }

}
