package com.ralteno.ddc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds the activity's header and container views and routes clicks on back and the right button
 * to onViewClicked, which tells them apart by id.
 */
public class UpLabelActivity_ViewBinding implements Unbinder {
    public UpLabelActivity target;
    /**
     * Kept only so unbind() can remove the click listeners set here.
     */
    public View topBackView;
    public View topRightView;

    public UpLabelActivity_ViewBinding(final UpLabelActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        topRightView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.autoLinefeedLayout = ViewFinder.findRequiredViewAsType(source, R.id.autoLinefeedLayout, "field 'autoLinefeedLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpLabelActivity target = this.target;
        // A second unbind() throws. target is cleared first so that the repeated call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.autoLinefeedLayout = null;

        topBackView.setOnClickListener(null);
        topBackView = null;
        topRightView.setOnClickListener(null);
        topRightView = null;
    }
}
