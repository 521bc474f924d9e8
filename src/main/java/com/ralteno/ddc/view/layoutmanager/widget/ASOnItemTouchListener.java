/*
 * Acts on the RecyclerView's touch events before its children get them. A down event sets the
 * helper's scroll-disabled flag. An up or cancel clears the flag and calls autoScroll, so
 * scrolling restarts as soon as the finger leaves.
 */
package com.ralteno.ddc.view.layoutmanager.widget;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理触摸回调: auto scroll pauses while a finger is down and resumes when it is lifted. Touches
 * are never intercepted.
 */
public class ASOnItemTouchListener implements RecyclerView.OnItemTouchListener {

    public LayoutManagerHelper helper;

    public ASOnItemTouchListener(LayoutManagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                helper.setScrollDisabled(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                helper.setScrollDisabled(false);
                helper.autoScroll();
                break;
        }
        // Returning false means this listener never receives onTouchEvent, so scrolling and item
        // clicks stay with the RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
