package com.ralteno.ddc.onekey;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

/**
 * Looks up each view by id in the given root and assigns it to the activity's public fields.
 */
public class WebOneKeyActivity_ViewBinding implements Unbinder {
    public WebOneKeyActivity activity;
    public View ivTopBackView;

    public WebOneKeyActivity_ViewBinding(WebOneKeyActivity target, View view) {
        this.activity = target;
        // The description string names the field and method that depend on this id.
        View backView = ViewFinder.findRequiredView(view, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(backView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        // Kept on the binding alongside the activity reference.
        this.ivTopBackView = backView;
        backView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                // Tapping the back icon finishes the activity.
                target.onViewClicked();
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.fl_web_container = ViewFinder.findRequiredViewAsType(view, R.id.fl_web_container, "field 'fl_web_container'", FrameLayout.class);
    }

}
