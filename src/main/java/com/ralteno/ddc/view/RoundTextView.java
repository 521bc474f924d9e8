/*
 * Text view whose background is a GradientDrawable built from the rtv* styleable attributes: fill
 * color, corner radius and an optional border. The one- and two-argument constructors chain into
 * the three-argument one, so every instance gets this background. setBackgroungColor recolors that
 * same drawable in place.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.rong.imkit.utils.RongUtils;

import net.ibhkfvu.cxlv.R;

public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context) {
        this(context, null);
    }

    public void setBackgroungColor(int color){
        // The cast relies on the background still being the GradientDrawable set in the
        // constructor; if another Drawable type replaces it, this throws ClassCastException.
        GradientDrawable background = (GradientDrawable) getBackground();
        background.setColor(color);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);
        if (typedArray != null) {
            int borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
            int borderColor = typedArray.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);

            // When rtvRadius is absent, the radius defaults to RongUtils.dip2px(100).
            float cornerRadius = typedArray.getDimension(R.styleable.RoundTextView_rtvRadius, RongUtils.dip2px(100));
            int bgColor = typedArray.getColor(R.styleable.RoundTextView_rtvBgColor, Color.WHITE);


            // Recycled only after every attribute has been read, because a TypedArray must not be
            // read after recycle.
            typedArray.recycle();

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(bgColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            // A border is drawn only for a positive width; the default width of 0 means no stroke,
            // so rtvBorderColor has no effect unless rtvBorderWidth is set.
            if (borderWidth > 0)
                gradientDrawable.setStroke(borderWidth, borderColor);
            setBackground(gradientDrawable);
        }
    }
}
