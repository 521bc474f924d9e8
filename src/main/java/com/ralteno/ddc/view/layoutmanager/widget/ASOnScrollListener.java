package com.ralteno.ddc.view.layoutmanager.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理滚动回调
 */
public class ASOnScrollListener extends RecyclerView.OnScrollListener {
    public int speedDy;
    public int speedDx;

    public LayoutManagerHelper helper;

    public ASOnScrollListener(LayoutManagerHelper helper){
        this.helper = helper;
    }

    /**
     * Callback method to be invoked when the RecyclerView has been scrolled. This will be
     * called after the scroll has completed.
     * <p>
     * This callback will also be called if visible item range changes after a layout
     * calculation. In that case, dx and dy will be 0.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx           The amount of horizontal scroll.
     * @param dy           The amount of vertical scroll.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(helper.isScrollDisabled()){
            speedDx = speedDy = 0;
            return;
        }
        boolean verticalScroll;
        if(dx == 0){
            // 垂直滑动
            speedDy += dy;
            String s = "dy:" + dy + " mSpeedDy:" + speedDy;
            verticalScroll = true;
        }else{
            speedDx += dx;
            verticalScroll = false;
        }
        if(verticalScroll) {
            // 滚动距离大于跳转距离
            boolean toScroll = Math.abs(speedDy) >= Math.abs(helper.getScrollDistance());
            if (toScroll) {
                speedDy = 0;
                helper.smoothScrollByDistance();
            }
        }else{
            boolean toScroll = Math.abs(speedDx) >= Math.abs(helper.getScrollDistance());
            if (toScroll) {
                speedDx = 0;
                helper.smoothScrollByDistance();
            }
        }
    }

    public void resetSpeed(){
        speedDx = speedDy =0;
    }

}
