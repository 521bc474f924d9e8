/*
 * Connects WebOneKeyActivity's view fields to views found by id under the given root, and sends
 * back-button clicks to onViewClicked through a debouncing listener. Binding fails if any of the
 * four ids is missing. unbind undoes this by setting the fields to null and removing the click
 * listener. A second call throws IllegalStateException, because activity is already null.
 */
package com.ralteno.ddc.onekey;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


public class WebOneKeyActivity_ViewBinding implements Unbinder {
    public WebOneKeyActivity activity;
    public View ivTopBackView;

    public WebOneKeyActivity_ViewBinding(WebOneKeyActivity target, View view) {
        this.activity = target;
        View backView = Utils.findRequiredView(view, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(backView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.ivTopBackView = backView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finish once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.fl_web_container = Utils.findRequiredViewAsType(view, R.id.fl_web_container, "field 'fl_web_container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebOneKeyActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        // The activity's WebView client checks this field for null to skip work after unbinding.
        target.tvTopRight = null;
        target.fl_web_container = null;

        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
