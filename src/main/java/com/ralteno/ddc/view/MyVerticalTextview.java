/*
 * Works as a TextSwitcher whose two TextViews come from makeView. showNext writes the next string
 * into the hidden view and lets the switcher slide it in from below while the current one slides
 * out upward. setTextList resets currentIndex to -1 and shows entry 0 at once. After that,
 * scrollTask calls showNext every intervalMillis on the main looper until stopAutoScroll or
 * detachment. Without startAutoScroll the first entry stays on screen.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that scrolls up to the next line of its list every few seconds, and wraps
 * round after the last one.
 */
public class MyVerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public final List<String> textList = new ArrayList<>();
    /**
     * Starts at -1 so the first showNext lands on index 0.
     */
    public int currentIndex = -1;
    public long intervalMillis = 3000;
    /**
     * Read only in makeView, which setFactory in the constructor runs, so later changes do not
     * restyle the views already made.
     */
    public float textSize = 12;
    public int textColor = 0xFF666666;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            // The task reposts itself, so one post keeps the loop going until its callbacks are
            // removed.
            handler.postDelayed(this, intervalMillis);
        }
    };

    public MyVerticalTextview(Context context) {
        this(context, null);
    }

    public MyVerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Fractions are of the view's own height: the new line moves from one height below into
        // place, and the old one moves from place to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        return textView;
    }

    public void setTextList(List<String> texts) {
        textList.clear();
        if (texts != null) {
            textList.addAll(texts);
        }
        currentIndex = -1;
        showNext();
    }

    public void setTextStillTime(long millis) {
        intervalMillis = millis;
    }

    public void startAutoScroll() {
        // Removing first means repeated starts leave a single chain of posts instead of several
        // running at once.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, intervalMillis);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public void showNext() {
        if (textList.isEmpty()) {
            return;
        }
        // Wraps round: with 3 texts, index 2 gives (2 + 1) % 3 = 0, back to the first line.
        currentIndex = (currentIndex + 1) % textList.size();
        ((TextView) getNextView()).setText(textList.get(currentIndex));
        // The text is set before switching, so the view sliding in already shows its new line.
        super.showNext();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the self-reposting task, so the handler stops posting to a detached view.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    public static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // 300 ms per slide, well inside the default 3000 ms pause between lines.
        animation.setDuration(300);
        return animation;
    }
}
