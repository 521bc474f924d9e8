/*
 * Connects a DynamicInfoActivity to its views. Each id is looked up in source, cast to the field's
 * type and assigned to the activity, and six views (ivTopBack, tvTopRight, ivPicIcon, ivSelectImg,
 * ivDeleteImg and btnSend) get debounced listeners that all call onViewClicked with the tapped
 * view. Those clicked views are also held here so unbind can strip their listeners. unbind nulls
 * every bound field on the activity and may run only once.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class DynamicInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; once it is null, unbind throws.
     */
    public DynamicInfoActivity target;

    /**
     * Clickable views are kept for unbind, while non-clickable ones such as etContent are stored
     * only on the target.
     */
    public View ivTopBackView;
    public View tvTopRightView;
    public View ivPicIconView;
    public View ivSelectImgView;
    public View ivDeleteImgView;
    public View btnSendView;

    public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with the description text if the layout lacks iv_top_back,
        // and castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // tv_top_right is clickable here, so onViewClicked must handle its id.
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        tvTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // etContent, rlPicLayout and tvPicState get no listener, so they need no entry in the
        // listener cleanup at the end of unbind.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pic_icon, "field 'ivPicIcon' and method 'onViewClicked'");
        target.ivPicIcon = Utils.castView(view, R.id.iv_pic_icon, "field 'ivPicIcon'", ImageView.class);
        ivPicIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_img, "field 'ivSelectImg' and method 'onViewClicked'");
        target.ivSelectImg = Utils.castView(view, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
        ivSelectImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The select and delete image views both route to the same onViewClicked, which tells them
        // apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
        target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
        ivDeleteImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPicLayout = Utils.findRequiredViewAsType(source, R.id.rl_pic_layout, "field 'rlPicLayout'", RelativeLayout.class);
        target.tvPicState = Utils.findRequiredViewAsType(source, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        // btn_send is bound as a TextView, so the layout may use any TextView subclass for it, a
        // Button included.
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DynamicInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, twelve in all.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.etContent = null;
        target.ivPicIcon = null;
        target.ivSelectImg = null;
        target.ivDeleteImg = null;
        target.rlPicLayout = null;
        target.tvPicState = null;
        target.btnSend = null;

        // Each of the six kept views loses its listener, so a tap after unbind no longer reaches
        // the activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvTopRightView.setOnClickListener(null);
        tvTopRightView = null;
        ivPicIconView.setOnClickListener(null);
        ivPicIconView = null;
        ivSelectImgView.setOnClickListener(null);
        ivSelectImgView = null;
        ivDeleteImgView.setOnClickListener(null);
        ivDeleteImgView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
