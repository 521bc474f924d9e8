/*
 * Wires the views of HiTxtActivity's layout into its fields and routes clicks on the back icon and
 * on the right title to onViewClicked. The constructor looks up each required view and fails if
 * one is absent. unbind clears the activity's view fields, and a second unbind throws because
 * target is already null.
 */
package com.ralteno.ddc.ui.activity.setting;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ddc.app.R;


public class HiTxtActivity_ViewBinding implements Unbinder {
    public HiTxtActivity target;

    public View topBackView;

    public View topRightView;

    public HiTxtActivity_ViewBinding(final HiTxtActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on save goes through once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        // The same view is kept both as the activity's tvTopRight and in topRightView, so that its
        // listener can be reached from this binding.
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        topRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    }

    @Override
    public void unbind() {
        HiTxtActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's onSuccess sees tvTopRight as null and ignores late results.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.edtContent = null;
    }
}
