/*
 * Builds a solid-color oval drawable, creating a new GradientDrawable on each call so callers can
 * change one without affecting the others.
 */
package com.ralteno.ddc.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ViewUtils {
    /**
     * 绘制圆形 View
     * @param color 填充色
     * @return Drawable
     */
    public static Drawable createOvalDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }
}
