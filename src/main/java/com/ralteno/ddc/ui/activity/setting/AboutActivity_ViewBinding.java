package com.ralteno.ddc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.app.client.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;
    public View viewIvTopBack;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivTopBack field and the click listener, so the label names
        // both.
        view = ViewFinder.required(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.requiredAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.requiredAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvVersion = ViewFinder.requiredAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }
}
