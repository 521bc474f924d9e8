/*
 * Holds shared scroll settings and state for one RecyclerView and drives step-wise smooth
 * scrolling. The constructor builds the scroll and touch listeners with a back reference to this
 * helper. attachToRecyclerView registers those listeners, installs the looping wrapper adapter if
 * wrapAdapter already ran, then tries one auto scroll. wrapAdapter and attachToRecyclerView may be
 * called in either order, because whichever runs second installs the wrapper. Scroll steps do
 * nothing until both a RecyclerView and an IScrollInfo are attached.
 */
package com.ralteno.ddc.view.layoutmanager.widget;

import android.content.Context;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerHelper {

    // 可将配置项全写在这
    public int scrollDistance = 100;      // 滚动距离

    public final Context context;
    public ASOnScrollListener scrollListener;  // 滚动监听
    public ASOnItemTouchListener touchListener;    // 触摸监听
    public RecyclerView recyclerView;
    public boolean scrollDisabled;     // 暂停滚动
    public boolean loop;   // 无限滚动
    public boolean adapterWrapped;     // 是否已经被设置了adapter
    public boolean attached;   // 是否已附着给recycleView 默认不可附着
    public NestingRecyclerViewAdapter nestingAdapter;
    public IScrollInfo scrollInfo; // 判断自定义管理器滚动方向
    public boolean autoScrollEnabled;  // 启用自动滚动
    public boolean smoothScrollEnabled;    // 启用flat滚动
    public IdentityInterpolator interpolator;  // 控制滚动

    public LayoutManagerHelper(Context context){
        this.context = context;
        smoothScrollEnabled = true;
        scrollListener = new ASOnScrollListener(this);
        touchListener = new ASOnItemTouchListener(this);
        adapterWrapped = false;
        interpolator = new IdentityInterpolator();

    }

    public boolean isScrollDisabled(){
        return scrollDisabled;
    }

    public void attachToRecyclerView(RecyclerView recyclerView, IScrollInfo scrollInfo){
        attached = true;
        this.recyclerView = recyclerView;
        this.scrollInfo = scrollInfo;
        this.recyclerView.addOnScrollListener(scrollListener);
        this.recyclerView.addOnItemTouchListener(touchListener);
        // Covers wrapAdapter running before attach, when the wrapper was built but had no
        // RecyclerView to go into.
        if(adapterWrapped && (recyclerView.getAdapter() != nestingAdapter)){
            recyclerView.setAdapter(nestingAdapter);
        }
        autoScroll();
    }

    public int getScrollDistance() {
        return scrollDistance;
    }

    public void smoothScrollByDistance(){
        // Taking the absolute value leaves the sign to the reverse-layout flag alone. For example,
        // a scrollDistance of -100 in a normal layout still scrolls by +100.
        int distance = Math.abs(this.scrollDistance);
        if((scrollInfo != null) && (recyclerView != null)){
            if(scrollInfo.getReverseLayout()){
                distance = -distance;
            }
            int dx = distance, dy = distance;
            recyclerView.smoothScrollBy(dx, dy, interpolator);
        }
    }

    public Context getContext() {
        return context;
    }

    public boolean isLooping() {
        return loop;
    }

    // 将RecyclerView的adapter用NestingRecyclerViewAdapter包装
    public void wrapAdapter(RecyclerView.Adapter adapter){
        // Passing the current wrapper back in is ignored, so the wrapper never wraps itself.
        if(adapterWrapped && (adapter == nestingAdapter)){
            return;
        }
        adapterWrapped = true;    // 已经用包装类包装过
        nestingAdapter = new NestingRecyclerViewAdapter(this, adapter);
        if(recyclerView != null && (recyclerView.getAdapter() != nestingAdapter)){
            recyclerView.setAdapter(nestingAdapter);
        }
    }

    public boolean isSmoothScrollEnabled() {
        return smoothScrollEnabled;
    }

    public void setScrollDisabled(boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }

    public final void autoScroll(){
        if(!autoScrollEnabled){
            return;
        }
        // Skips the step while a fling or smooth scroll is still settling, so a new step is not
        // started on top of it.
        if((recyclerView != null) && (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)){
            return;
        }
        // Zeroes the listener's accumulated distance, so the count toward the next step starts
        // fresh from this scroll.
        if(attached && adapterWrapped){
            scrollListener.resetSpeed();
            smoothScrollByDistance();
        }
    }


    /**
     * Returns its input unchanged, so smooth scrolls move at a constant rate.
     */
    public static class IdentityInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    }
}
