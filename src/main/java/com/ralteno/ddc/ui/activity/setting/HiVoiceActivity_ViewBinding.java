/*
 * Connects HiVoiceActivity's fields to its layout views and routes clicks on the back icon and on
 * the record, play and save views to onViewClicked. Each required view is looked up in the
 * constructor, and a missing one makes that lookup fail. The four click views are kept in fields
 * of this binding. unbind clears only the activity's view fields and marks the binding as cleared.
 */
package com.ralteno.ddc.ui.activity.setting;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ddc.app.R;


public class HiVoiceActivity_ViewBinding implements Unbinder {
    public HiVoiceActivity target;

    public View topBackView;

    public View startView;

    public View playVoiceView;

    public View saveView;

    public HiVoiceActivity_ViewBinding(final HiVoiceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // tvTopRight is bound without a click listener, because saving on this screen goes through
        // tv_save.
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
        // Views bound only for clicks are not stored on the activity, only in this binding's own
        // fields.
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_play_voice, "method 'onViewClicked'");
        playVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HiVoiceActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        // Nulling tvTopRight makes the activity's onSuccess return early for results that arrive
        // after unbind.
        target.tvTopRight = null;
        target.tvVoiceTime = null;
        target.ivPlayIcon = null;
    }
}
