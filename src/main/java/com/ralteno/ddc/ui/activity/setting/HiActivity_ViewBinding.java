/*
 * Connects HiActivity to its layout. The constructor finds each required view and stores the back
 * arrow and text views in the target's fields. It routes clicks on the back arrow, text row and
 * voice row to onViewClicked. unbind clears those fields and all three click listeners, and a
 * second call throws IllegalStateException.
 */
package com.ralteno.ddc.ui.activity.setting;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.app.client.R;


public class HiActivity_ViewBinding implements Unbinder {
    public HiActivity target;
    public View viewIvTopBack;
    /**
     * The two rows have no field in HiActivity, so they are held only here, so that unbind can
     * remove their listeners.
     */
    public View viewLlTxt;
    public View viewLlVoice;

    public HiActivity_ViewBinding(final HiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        // A missing ll_txt or ll_voice id fails binding here with an exception that names
        // onViewClicked.
        viewLlTxt = Utils.findRequiredView(source, R.id.ll_txt, "method 'onViewClicked'");
        viewLlTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes the clicked view, so onViewClicked tells the three views
                // apart by id.
                target.onViewClicked(v);
            }
        });
        viewLlVoice = Utils.findRequiredView(source, R.id.ll_voice, "method 'onViewClicked'");
        viewLlVoice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above rather than touch nulled
        // views.
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvTxt = null;
        target.tvVoice = null;

        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewLlTxt.setOnClickListener(null);
        viewLlTxt = null;
        viewLlVoice.setOnClickListener(null);
        viewLlVoice = null;
    }
}
