package com.ralteno.ddc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.app.client.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

/**
 * Routes three click targets to onViewClicked(View), which branches on the view id. A new
 * clickable row needs both a listener here and a case there.
 */
public class HiActivity_ViewBinding implements Unbinder {
    public HiActivity target;
    public View viewIvTopBack;
    public View viewLlTxt;
    public View viewLlVoice;

    public HiActivity_ViewBinding(final HiActivity target, View source) {
        this.target = target;

        View view;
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
        target.tvTxt = ViewFinder.requiredAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.tvVoice = ViewFinder.requiredAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        // ll_txt and ll_voice have no fields in the activity. They are looked up only to attach
        // listeners, and the references are kept here.
        viewLlTxt = ViewFinder.required(source, R.id.ll_txt, "method 'onViewClicked'");
        viewLlTxt.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLlVoice = ViewFinder.required(source, R.id.ll_voice, "method 'onViewClicked'");
        viewLlVoice.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
