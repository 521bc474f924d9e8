// Stand-in for com.moos.library.HorizontalProgressView (Material-ProgressView, not served): a plain bar
// whose filled part follows setProgress (0-100).
package com.moos.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Paints a grey track across the full width, then a pink fill over progress/100 of it; 0 draws no
 * fill.
 */
public class HorizontalProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.setColor(0xFFFF5A7D);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
    }
}
