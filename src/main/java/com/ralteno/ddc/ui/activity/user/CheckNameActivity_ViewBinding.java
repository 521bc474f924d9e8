/*
 * Connects CheckNameActivity's five view fields to its layout and sends clicks on the back icon,
 * the top-right view and the delete icon to onViewClicked. The constructor looks up each id under
 * source and keeps each clickable view in its own field. unbind may run only once: it nulls the
 * activity's fields and then detaches the three listeners.
 */
package com.ralteno.ddc.ui.activity.user;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ibhkfvu.cxlv.R;


public class CheckNameActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value means the binding has already been released.
     */
    public CheckNameActivity target;

    public View viewIvTopBack;
    public View viewTvTopRight;
    public View viewIvDelete;

    /**
     * A missing id or a view of the wrong type throws IllegalStateException here, naming the field
     * in the message.
     */
    public CheckNameActivity_ViewBinding(final CheckNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a
        // fast double tap on confirm sets the result and finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        viewTvTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text field has no listener; its content is read only when the top-right view is
        // clicked.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because this.target is already null.
     */
    @Override
    public void unbind() {
        CheckNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.etNickname = null;
        target.ivDelete = null;

        // Removing the listeners drops the captured activity reference that each anonymous
        // listener holds.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewTvTopRight.setOnClickListener(null);
        viewTvTopRight = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}
