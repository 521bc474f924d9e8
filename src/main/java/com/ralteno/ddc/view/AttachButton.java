/*
 * A RelativeLayout the user can drag inside its parent, optionally bouncing to the left or right
 * edge on release. onTouchEvent follows the finger in raw screen coordinates. At each stage it
 * posts an EvMovePlayVoiceMsg through EvBusUtils: tag 1 on press, tag 3 with the last y on every
 * move, tag 2 with the last y on release. Parent size and window top are captured on each press
 * and bound the moves that follow. The abDrag and abAttach attributes, both defaulting to true,
 * switch dragging and edge snapping.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.eventmessage.EvMovePlayVoiceMsg;

import net.ibhkfvu.cxlv.R;

public class AttachButton extends RelativeLayout {

    /**
     * Set once one move step reaches 2 px. It decides whether the gesture is consumed or left to
     * normal click handling.
     */
    public boolean dragging = false;
    /**
     * downX and downY hold the last raw point processed, not only the press point. Each move
     * measures from them and then overwrites them.
     */
    public float downX;
    public float downY;
    public boolean snapEnabled;
    public boolean enabled;
    /**
     * Filled on ACTION_DOWN from the parent; they stay zero until the first press with a parent.
     */
    public int parentWidth = 0;
    public int parentHeight = 0;
    public int parentTop = 0;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        initAttrs(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The child result is discarded and true returned, so this view receives the rest of each
        // gesture that reaches it.
        super.dispatchTouchEvent(event);
        return true;
    }

    public void snapToLeft() {
        this.animate()
                .setInterpolator(new BounceInterpolator())
                .setDuration(500)
                .x(0)
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EvMovePlayVoiceMsg msg=new EvMovePlayVoiceMsg();
        if (enabled) {
            float x = event.getRawX();
            float y = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downX = x;
                    downY = y;

                    ViewGroup parent = (ViewGroup) getParent();
                    if(parent!=null){
                        int[] location = new int[2];
                        parent.getLocationInWindow(location);

                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTop = location[1];
                    }

                    msg.setTag(1);
                    EvBusUtils.postMsg(msg,1);

                    break;
                case MotionEvent.ACTION_MOVE:
                    // x is compared with 0..parentWidth with no left offset, while y is offset by
                    // the parent's top in the window.
                    if (x >= 0 && x <= parentWidth && y >= parentTop && y <= parentTop + parentHeight) {
                        float diffX = x - downX;
                        float diffY = y - downY;
                        if (!dragging) {

                            // A step of (1,1) is about 1.41 and stays a click. A step of (2,1) is
                            // about 2.24 and starts a drag.
                            double diffDistance = Math.sqrt((diffX * diffX) + (diffY * diffY));
                            if (diffDistance < 2) {
                                dragging = false;
                            } else {
                                dragging = true;
                            }
                        }

                        // The view moves by the finger's delta, then is clamped to [0, parent size
                        // minus own size]. A parent width of 1080 and a view width of 200 give
                        // maxX 880.
                        float newX = getX() + diffX;
                        float newY = getY() + diffY;

                        float minX = 0;
                        float maxX = parentWidth - this.getWidth();

                        float minY = 0;
                        float maxY = parentHeight - this.getHeight();


                        if (newX < minX) {
                            newX = minX;
                        } else if (newX > maxX) {
                            newX = maxX;
                        }

                        if (newY < minY) {
                            newY = minY;
                        } else if (newY > maxY) {
                            newY = maxY;
                        }

                        this.setX(newX);
                        this.setY(newY);

                        downX = x;
                        downY = y;
                    }


                        msg.setTag(3);
                        msg.setyValue(downY);
                        EvBusUtils.postMsg(msg,1);


                    break;
                case MotionEvent.ACTION_UP:
                    if (snapEnabled && dragging) {
                        // Snapping needs both snapEnabled and a real drag. Integer division gives
                        // center 540 for a width of 1081. A last x at or left of center bounces to
                        // 0, otherwise to maxX.
                        float center = parentWidth / 2;
                        if (downX <= center) {
                            snapToLeft();
                        } else {
                            float maxX = parentWidth - this.getWidth();
                            this.animate()
                                    .setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(maxX)
                                    .start();
                        }
                    }
                    msg.setTag(2);
                    msg.setyValue(downY);
                    EvBusUtils.postMsg(msg,1);
                    break;

            }
        }


        // if there is no move, let the default handling (e.g. click) take place
        if (dragging) {
            return dragging;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Must run in the constructor, because snapEnabled and enabled are otherwise false.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AttachButton);
        snapEnabled = ta.getBoolean(R.styleable.AttachButton_abAttach, true);
        enabled = ta.getBoolean(R.styleable.AttachButton_abDrag, true);
        ta.recycle();
    }

}
