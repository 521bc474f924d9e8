/*
 * ImageView that clips its drawing to a rounded rectangle through a RoundViewDelegate. onLayout
 * passes the current size to the delegate, and draw lets the delegate open its mask layers before
 * the normal image drawing, then calls canvas.restore.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    /**
     * Created by whichever constructor runs; draw and onLayout use it without a null check.
     */
    RoundViewDelegate delegate;

    public RoundImageView(Context context) {
        super(context);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this, getContext());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
        super.draw(canvas);
        canvas.restore();
    }

    public RoundImageView(Context context, AttributeSet attr) {
        super(context, attr);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this, getContext());
        }
    }

    public RoundImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this, getContext());
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is passed on every layout, so the clip rectangle follows the view's bounds;
        // until the first layout it is empty.
        int width = getWidth();
        int height = getHeight();
        delegate.setSize(width, height);
    }
}
