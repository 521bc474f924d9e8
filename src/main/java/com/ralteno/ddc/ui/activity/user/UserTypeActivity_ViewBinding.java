/*
 * Connects the type-selection screen's layout views to the activity's fields. Four of them (back,
 * confirm, retry and the help row) get click listeners that all call onViewClicked, and the
 * activity switches on the view id. The constructor keeps those four views so unbind can remove
 * their listeners. unbind clears every bound field and listener once, and any later call throws.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteno.ddc.view.WrapLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


public class UserTypeActivity_ViewBinding implements Unbinder {
    public UserTypeActivity target;
    public View btnRefreshView;
    public View ivTopBackView;
    public View llCallPhoneView;
    public View tvTopRightView;

    /**
     * Each required lookup throws if its id is missing under the root, so the layout must hold all
     * ten views.
     */
    public UserTypeActivity_ViewBinding(final UserTypeActivity userTypeActivity, View view) {
        this.target = userTypeActivity;
        // findRequiredView plus castView is used for the clickable views because the raw View is
        // kept for unbind, while the others use one findRequiredViewAsType call.
        View backView = Utils.findRequiredView(view, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        userTypeActivity.ivTopBack = (ImageView) Utils.castView(backView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.ivTopBackView = backView;
        // The debouncing listener ignores clicks that arrive before the reset it posts has run, so
        // rapid taps cannot fire the same action twice in that window.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userTypeActivity.onViewClicked(view2);
            }
        });
        userTypeActivity.tvTopTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        userTypeActivity.tvTopRight = (TextView) Utils.castView(rightView, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        this.tvTopRightView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userTypeActivity.onViewClicked(view2);
            }
        });
        // The container receives the type items that onListSuccess creates, and submitSelection
        // reads the same children back.
        userTypeActivity.waveLineView = (WrapLayout) Utils.findRequiredViewAsType(view, R.id.waveLineView, "field 'waveLineView'", WrapLayout.class);
        userTypeActivity.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        userTypeActivity.ivNodataIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        userTypeActivity.tvNodataTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        View refreshView = Utils.findRequiredView(view, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        userTypeActivity.btnRefresh = (Button) Utils.castView(refreshView, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        this.btnRefreshView = refreshView;
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userTypeActivity.onViewClicked(view2);
            }
        });
        userTypeActivity.llNodata = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        View callPhoneView = Utils.findRequiredView(view, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
        userTypeActivity.llCallPhone = (LinearLayout) Utils.castView(callPhoneView, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        this.llCallPhoneView = callPhoneView;
        // The help row sends the activity into its navigation branch of onViewClicked.
        callPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userTypeActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        UserTypeActivity userTypeActivity = this.target;
        // A null target means this binding was already cleared, which leads to the exception
        // below.
        if (userTypeActivity != null) {
            // target is cleared first so a repeated call takes the throwing branch.
            this.target = null;
            // Nulling these fields makes the activity's null checks in onError and hideLoading
            // skip work after teardown.
            userTypeActivity.ivTopBack = null;
            userTypeActivity.tvTopTitle = null;
            userTypeActivity.tvTopRight = null;
            userTypeActivity.waveLineView = null;
            userTypeActivity.refreshLayout = null;
            userTypeActivity.ivNodataIcon = null;
            userTypeActivity.tvNodataTxt = null;
            userTypeActivity.btnRefresh = null;
            userTypeActivity.llNodata = null;
            userTypeActivity.llCallPhone = null;
            // Removing the listeners drops the anonymous classes' references to the activity held
            // by the views.
            this.ivTopBackView.setOnClickListener(null);
            this.ivTopBackView = null;
            this.tvTopRightView.setOnClickListener(null);
            this.tvTopRightView = null;
            this.btnRefreshView.setOnClickListener(null);
            this.btnRefreshView = null;
            this.llCallPhoneView.setOnClickListener(null);
            this.llCallPhoneView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
