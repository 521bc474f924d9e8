/*
 * Clips a view's drawing to a rounded rectangle with a 15 px corner radius using two canvas
 * layers. draw saves a layer and paints a white rounded rectangle into it as a mask, then opens a
 * second layer whose SRC_IN paint keeps only the content pixels that fall on the mask when that
 * layer is composited. setSize must be called before draw, because the rectangle starts empty.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class RoundViewDelegate {
    private View view;
    private final RectF rect = new RectF();
    private float radius = 15;

    /**
     * Applied when the inner layer is composited; with SRC_IN, content survives only where the
     * white mask already has pixels.
     */
    public final Paint clipPaint = new Paint();
    private final Paint layerPaint = new Paint();

    private void initPaints() {
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        layerPaint.setAntiAlias(true);
        layerPaint.setColor(0xFFFFFFFF);
    }

    public RoundViewDelegate(View view, Context context) {
        this.view = view;
        initPaints();
    }

    public void draw(Canvas canvas) {
        // Order matters: the mask has to be in the outer layer before the inner layer opens, so
        // the view's later drawing lands in the inner layer and is cut to the mask.
        canvas.saveLayer(rect, layerPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(rect, radius, radius, layerPaint);
        canvas.saveLayer(rect, clipPaint, Canvas.ALL_SAVE_FLAG);
    }


    public void setSize(int w, int h) {
        rect.set(0, 0, w, h);
    }

}
