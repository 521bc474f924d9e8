/*
 * Item decoration that reserves dividerHeight pixels below every item and fills that gap with a
 * painted rectangle. getItemOffsets adds the space, and onDraw picks a drawing routine from the
 * orientation field. The constructor never assigns orientation, so it stays 0, which equals
 * LinearLayoutManager.HORIZONTAL, and drawHorizontal is the path taken. The divider Drawable is
 * also never assigned, so only the Paint branch draws.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration  {
    //分割线大小
    private int dividerHeight = 2;
    private Drawable divider;
    //方向
    private int orientation;

    private Paint paint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom gets space; for example, a dividerHeight of 2 adds 2 px under each item
        // and leaves left, top and right at 0.
        outRect.set(0,0, 0, dividerHeight);
    }


    /**
     * The context and orientation arguments are not stored; only the height and color are used.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (this.orientation==LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        }else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制分隔线，垂直方向
     * @param c
     * @param parent
     */
    private void drawVertical(Canvas c,RecyclerView parent){
        // Draws a vertical strip to the right of each child across the parent's padded height; a
        // child with right 300 and rightMargin 8 with height 2 gets a strip from x 308 to 310.
        int start=parent.getPaddingTop();
        int end=parent.getMeasuredHeight()-parent.getPaddingBottom();
        //获取item的数量
        int childCount1 = parent.getChildCount();
        for (int i = 0; i < childCount1; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //子item的左、右、上、下坐标
            int left = view.getRight() + params.rightMargin;
            int right = left + dividerHeight;
            //设置边界
            if (divider != null) {
                divider.setBounds(left,start,right,end);
                //绘制
                divider.draw(c);
            }if (paint!=null){
                c.drawRect(left, start, right, end, paint);
            }


        }
    }

    /**
     * 绘制分隔线，水平方向
     * @param c
     * @param parent
     */
    private void drawHorizontal(Canvas c,RecyclerView parent){
        int start=parent.getPaddingLeft();
        int end=parent.getMeasuredWidth()-parent.getPaddingRight();
        //获取item的数量
        int childCount = parent.getChildCount();
        // Only attached children are visited, so the strips follow the items currently laid out on
        // screen.
        for (int i = 0; i <childCount ; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //子item的左、右、上、下坐标
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;

            //设置边界
            if (divider != null) {
                divider.setBounds(start,top,end,bottom);
                //绘制
                divider.draw(c);
            }if (paint!=null){
                c.drawRect(start, top, end, bottom, paint);
            }


        }
    }
}
