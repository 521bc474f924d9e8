/*
 * Binds RijiJinengActivity's view fields to views found under a given root view, and sends clicks
 * on four of those views to the activity's single onViewClicked method. The constructor looks up
 * each id with Utils, which fails if a required id is missing or the view has a different type
 * than the field. Each clickable view is also stored in this binding so that unbind can later
 * detach its listener. The constructor must run before unbind, and unbind works only once: it
 * clears target, so a second call throws.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.ibhkfvu.cxlv.R;


/**
 * Holds the bound activity and every view that was given a click listener, so unbind can still
 * reach them after the constructor returns.
 */
public class RijiJinengActivity_ViewBinding implements Unbinder {
    /**
     * A non-null target means the bindings are live; unbind sets it to null and later uses that
     * null to refuse a second call.
     */
    public RijiJinengActivity target;
    public View topBackView;
    public View topRightView;
    public View refreshView;
    public View callPhoneView;

    public RijiJinengActivity_ViewBinding(final RijiJinengActivity rijiJinengActivity, View view) {
        this.target = rijiJinengActivity;
        // The view is fetched as a plain View first, because both the typed field and the listener
        // need it; castView then checks that it really is an ImageView before assigning it.
        View topBack = Utils.findRequiredView(view, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        rijiJinengActivity.ivTopBack = Utils.castView(topBack, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.topBackView = topBack;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run, so rapid repeat taps reach onViewClicked only once.
        topBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, so onViewClicked has to tell the views
                // apart by v.getId().
                rijiJinengActivity.onViewClicked(v);
            }
        });
        // The title only needs a field and no listener, so it is looked up with its type directly
        // and is not stored in this binding.
        rijiJinengActivity.tvTopTitle = Utils.findRequiredViewAsType(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        View topRight = Utils.findRequiredView(view, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        rijiJinengActivity.tvTopRight = Utils.castView(topRight, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        this.topRightView = topRight;
        topRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                rijiJinengActivity.onViewClicked(v);
            }
        });
        rijiJinengActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        rijiJinengActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        rijiJinengActivity.ivNodataIcon = Utils.findRequiredViewAsType(view, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        rijiJinengActivity.tvNodataTxt = Utils.findRequiredViewAsType(view, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        View refresh = Utils.findRequiredView(view, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        rijiJinengActivity.btnRefresh = Utils.castView(refresh, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        this.refreshView = refresh;
        refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                rijiJinengActivity.onViewClicked(v);
            }
        });
        rijiJinengActivity.llNodata = Utils.findRequiredViewAsType(view, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        // The call-phone row is the fourth clickable view; like the others it is kept in
        // callPhoneView for unbind.
        View callPhone = Utils.findRequiredView(view, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
        rijiJinengActivity.llCallPhone = Utils.castView(callPhone, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        this.callPhoneView = callPhone;
        callPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                rijiJinengActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RijiJinengActivity rijiJinengActivity = this.target;
        if (rijiJinengActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before anything else, so a repeated unbind stops at the null check
        // above instead of reaching the view fields, which are already null.
        this.target = null;
        rijiJinengActivity.ivTopBack = null;
        rijiJinengActivity.tvTopTitle = null;
        rijiJinengActivity.tvTopRight = null;
        rijiJinengActivity.recyclerView = null;
        rijiJinengActivity.refreshLayout = null;
        rijiJinengActivity.ivNodataIcon = null;
        rijiJinengActivity.tvNodataTxt = null;
        rijiJinengActivity.btnRefresh = null;
        rijiJinengActivity.llNodata = null;
        rijiJinengActivity.llCallPhone = null;
        // Removing each listener drops the anonymous listener's reference to the activity; each
        // view field is then nulled so the binding holds no views either.
        this.topBackView.setOnClickListener(null);
        this.topBackView = null;
        this.topRightView.setOnClickListener(null);
        this.topRightView = null;
        this.refreshView.setOnClickListener(null);
        this.refreshView = null;
        this.callPhoneView.setOnClickListener(null);
        this.callPhoneView = null;
    }
}
