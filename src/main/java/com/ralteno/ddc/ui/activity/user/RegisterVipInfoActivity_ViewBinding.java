/*
 * Connects RegisterVipInfoActivity to its layout. The constructor looks up every annotated view by
 * id under the given root, stores it in the activity's public field, and gives each clickable one
 * a debouncing listener that forwards to onViewClicked. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind nulls every activity
 * field, which the activity's null checks on tv0, tvTopTitle and tvDay2 detect, and a second call
 * fails because target is already cleared.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;


public class RegisterVipInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null and uses that to detect a repeated call.
     */
    public RegisterVipInfoActivity target;

    /**
     * Kept only so unbind can remove the click listeners set here; each is the same object later
     * passed to onViewClicked.
     */
    public View topBackView;
    public View topRightView;
    public View openSuperVipView;
    public View price2View;
    public View price30View;
    public View price90View;
    public View tv1View;
    public View lookVipTequanView;

    /**
     * Reached from ButterKnife.bind in the activity's onCreate, with source being the window's
     * decor view. Each required lookup throws IllegalStateException if its id is missing from the
     * layout, so a layout that drops a view fails here at bind time.
     */
    public RegisterVipInfoActivity_ViewBinding(final RegisterVipInfoActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as a plain View and then cast, because the same object is
        // needed both for the typed field and for the listener. The description string names the
        // field and method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        // DebouncingOnClickListener ignores any click, on any such listener, that arrives before
        // the re-enabling task posted by the previous click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which looks up and casts in one step and
        // attaches no listener.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        topRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSuperVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
        target.tvSuperVipDanjia = Utils.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
        target.tvOpenSuperVip = Utils.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
        openSuperVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
        target.tv2dayTag = Utils.findRequiredViewAsType(source, R.id.tv_2day_tag, "field 'tv2dayTag'", TextView.class);
        target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
        target.tvPrice2 = Utils.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        price2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay30 = Utils.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
        target.tv30dayTag = Utils.findRequiredViewAsType(source, R.id.tv_30day_tag, "field 'tv30dayTag'", TextView.class);
        target.tvDay30 = Utils.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
        target.tvPrice30 = Utils.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
        price30View = view;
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
        price90View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity never writes tv0; it only checks it as the marker for whether the bindings
        // are still live.
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVipTequanImg = Utils.findRequiredViewAsType(source, R.id.iv_vip_tequan_img, "field 'ivVipTequanImg'", GlideImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
        target.tvLookVipTequan = Utils.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
        lookVipTequanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNomorVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RegisterVipInfoActivity target = this.target;
        // Guards against unbinding twice. target is cleared before any other step, so the check
        // still holds if a later step throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the activity's fields lets its null checks see the views as gone and drops its
        // references to the view tree.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvSuperVipPrice = null;
        target.tvSuperVipDanjia = null;
        target.tvOpenSuperVip = null;
        target.ivDay2 = null;
        target.tv2dayTag = null;
        target.tvDay2 = null;
        target.tvPrice2 = null;
        target.ivDay30 = null;
        target.tv30dayTag = null;
        target.tvDay30 = null;
        target.tvPrice30 = null;
        target.ivDay90 = null;
        target.tvMonth3 = null;
        target.tvDay90 = null;
        target.tvPrice90 = null;
        target.tv0 = null;
        target.tv1 = null;
        target.ivVipTequanImg = null;
        target.tvLookVipTequan = null;
        target.llNomorVipLayout = null;
        target.refreshLayout = null;

        // Removing the listeners stops clicks from reaching onViewClicked once target is cleared.
        // The saved views are then nulled.
        topBackView.setOnClickListener(null);
        topBackView = null;
        topRightView.setOnClickListener(null);
        topRightView = null;
        openSuperVipView.setOnClickListener(null);
        openSuperVipView = null;
        price2View.setOnClickListener(null);
        price2View = null;
        price30View.setOnClickListener(null);
        price30View = null;
        price90View.setOnClickListener(null);
        price90View = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        lookVipTequanView.setOnClickListener(null);
        lookVipTequanView = null;
    }
}
