package com.ralteno.ddc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it does not scroll by itself inside a ScrollView.
 */
public class NoScorollGridView extends GridView {

    public NoScorollGridView(Context context) {
        super(context);
    }

    public NoScorollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScorollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the grid measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
