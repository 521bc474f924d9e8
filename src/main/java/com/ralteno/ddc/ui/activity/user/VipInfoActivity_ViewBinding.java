/*
 * Connects the VIP info screen's layout to its activity. The constructor looks up each required
 * view by id in the given root, casts it to the declared widget type and stores it in a field of
 * the activity. Eight of those views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked(View). Those clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind must come after construction and
 * run at most once: it clears the activity's fields and the listeners, and a second call throws.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.moos.library.HorizontalProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class VipInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is what marks the bindings
     * as already released.
     */
    public VipInfoActivity target;

    /**
     * Each view* field keeps a clickable view that received a listener. unbind needs the view
     * itself to call setOnClickListener(null) after the activity's typed field has been nulled.
     */
    public View viewTopBack;

    public View viewPrice90;

    public View viewPrice2;

    public View viewPrice30;

    public View viewOpenSuperVip;

    public View viewTopRight;

    public View viewLookVipTequan;

    public View viewJifenWhy;

    /**
     * Every id is searched for in source. The lookups throw if the layout lacks an id or holds a
     * different widget type there, so the layout and these fields must change together.
     */
    public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message when the id is missing. The view is
        // fetched untyped first so that the same instance can be cast for the field and also kept
        // for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewTopBack = view;
        // The debouncing listener drops a click that arrives before its shared re-enable runs on
        // the main thread, so a quick double tap on any bound button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same method and passes itself, so the activity
                // has to tell them apart by the view it receives, for example by its id.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use the one-step lookup that finds and casts together, and
        // they are not kept in this object.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        viewTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", GlideImageView.class);
        target.cdHeaderLayout = Utils.findRequiredViewAsType(source, R.id.cd_header_layout, "field 'cdHeaderLayout'", CardView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvVipLv = Utils.findRequiredViewAsType(source, R.id.tv_vip_lv, "field 'tvVipLv'", TextView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        // tvJifenWhy is clickable and also routes to onViewClicked, while tvJifen below is bound
        // only for display.
        view = Utils.findRequiredView(source, R.id.tv_jifen_why, "field 'tvJifenWhy' and method 'onViewClicked'");
        target.tvJifenWhy = Utils.castView(view, R.id.tv_jifen_why, "field 'tvJifenWhy'", TextView.class);
        viewJifenWhy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        // The layout must use the HorizontalProgressView class at this id, or the typed lookup
        // fails when the screen is created.
        target.progressViewHorizontal = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
        target.tvVipStart = Utils.findRequiredViewAsType(source, R.id.tv_vip_start, "field 'tvVipStart'", TextView.class);
        target.tvVipEnd = Utils.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'tvVipEnd'", TextView.class);
        target.tvSuperVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
        target.tvSuperVipDanjia = Utils.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
        target.tvOpenSuperVip = Utils.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
        viewOpenSuperVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
        target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
        // The price views for the 2, 30 and 90 variants each get a listener, while their image and
        // day text views are bound only for display.
        view = Utils.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
        target.tvPrice2 = Utils.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        viewPrice2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay30 = Utils.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
        target.tvDay30 = Utils.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
        target.tvPrice30 = Utils.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
        viewPrice30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay90 = Utils.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
        target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
        target.tvDay90 = Utils.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
        target.tvPrice90 = Utils.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
        viewPrice90 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv0 is bound for display only and has no listener.
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
        target.tvLookVipTequan = Utils.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
        viewLookVipTequan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVipTequanImg = Utils.findRequiredViewAsType(source, R.id.iv_vip_tequan_img, "field 'ivVipTequanImg'", GlideImageView.class);
        target.llNomorVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
        // The refresh layout is bound here, but its refresh listener is not set by this class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv2dayTag = Utils.findRequiredViewAsType(source, R.id.tv_2day_tag, "field 'tv2dayTag'", TextView.class);
        target.tv30dayTag = Utils.findRequiredViewAsType(source, R.id.tv_30day_tag, "field 'tv30dayTag'", TextView.class);
        // The three *Dia text views carry no listener, so no view* field is kept for them; only
        // views with a listener need one.
        target.tvPrice2Dia = Utils.findRequiredViewAsType(source, R.id.tv_price2_dia, "field 'tvPrice2Dia'", TextView.class);
        target.tvPrice30Dia = Utils.findRequiredViewAsType(source, R.id.tv_price30_dia, "field 'tvPrice30Dia'", TextView.class);
        target.tvPrice90Dia = Utils.findRequiredViewAsType(source, R.id.tv_price90_dia, "field 'tvPrice90Dia'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the method null the field before clearing, so any later
        // unbind call sees null and throws instead of running twice.
        VipInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references into the view tree, so activity
        // code that reads these fields after unbind gets null.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivHeader = null;
        target.cdHeaderLayout = null;
        target.tvUsername = null;
        target.tvVipLv = null;
        target.tvVipTime = null;
        target.tvJifenWhy = null;
        target.tvJifen = null;
        target.progressViewHorizontal = null;
        target.tvVipStart = null;
        target.tvVipEnd = null;
        target.tvSuperVipPrice = null;
        target.tvSuperVipDanjia = null;
        target.tvOpenSuperVip = null;
        target.ivDay2 = null;
        target.tvDay2 = null;
        target.tvPrice2 = null;
        target.ivDay30 = null;
        target.tvDay30 = null;
        target.tvPrice30 = null;
        target.ivDay90 = null;
        target.tvMonth3 = null;
        target.tvDay90 = null;
        target.tvPrice90 = null;
        target.tv0 = null;
        target.tvLookVipTequan = null;
        target.ivVipTequanImg = null;
        target.llNomorVipLayout = null;
        target.refreshLayout = null;
        target.tv2dayTag = null;
        target.tv30dayTag = null;
        target.tvPrice2Dia = null;
        target.tvPrice30Dia = null;
        target.tvPrice90Dia = null;

        // The anonymous listeners capture the activity, so they are removed from the views before
        // the view* references are dropped.
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
        viewTopRight.setOnClickListener(null);
        viewTopRight = null;
        viewJifenWhy.setOnClickListener(null);
        viewJifenWhy = null;
        viewOpenSuperVip.setOnClickListener(null);
        viewOpenSuperVip = null;
        viewPrice2.setOnClickListener(null);
        viewPrice2 = null;
        viewPrice30.setOnClickListener(null);
        viewPrice30 = null;
        viewPrice90.setOnClickListener(null);
        viewPrice90 = null;
        viewLookVipTequan.setOnClickListener(null);
        viewLookVipTequan = null;
    }
}
