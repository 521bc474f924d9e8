/*
 * RelativeLayout whose constructors all chain into an empty initView. setSendGiftBtnImg and
 * setOnBottomBtnClickListener have empty bodies, and onClick only checks ClickUtils.isFastClick
 * and reads the view id.
 */
package com.ralteno.ddc.im.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ClickUtils;

/**
 * 视频通话-底部view
 */
public class VideoBottomView extends RelativeLayout implements View.OnClickListener {

    public VideoBottomView(Context context) {
        this(context, null);
    }

    public VideoBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once per instance.
     */
    public VideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
    }

    public void setSendGiftBtnImg(int resImgID) {
    }


    @Override
    public void onClick(View v) {

        if (ClickUtils.isFastClick()) {
            return;
        }

        v.getId();
    }

    public void setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
    }

    /**
     * Declares no methods.
     */
    public interface OnBottomBtnClickListener {
    }

}
