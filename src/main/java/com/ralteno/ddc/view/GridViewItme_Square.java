/*
 * RelativeLayout whose height is measured against the parent's width constraint, so the width
 * limit also bounds the height of the children.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GridViewItme_Square extends RelativeLayout {
	public GridViewItme_Square(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public GridViewItme_Square(Context context) {
		super(context);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// height follows width to keep the item square
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
