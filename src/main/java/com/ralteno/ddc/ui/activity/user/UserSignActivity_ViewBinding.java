/*
 * Connects the signature screen's layout views to the activity's fields and sends the back and
 * confirm clicks to onViewClicked. The constructor looks up each view in the given root and casts
 * it. It keeps the two clickable views so unbind can detach their listeners later. unbind clears
 * the activity's fields and listeners once, and a second call throws.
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


public class UserSignActivity_ViewBinding implements Unbinder {
    public UserSignActivity target;
    public View ivTopBackView;
    public View tvTopRightView;

    public UserSignActivity_ViewBinding(final UserSignActivity userSignActivity, View view) {
        this.target = userSignActivity;
        // findRequiredView throws if the id is absent under the root. The description string names
        // the field and method in that error message.
        View backView = Utils.findRequiredView(view, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        userSignActivity.ivTopBack = (ImageView) Utils.castView(backView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.ivTopBackView = backView;
        // The debouncing listener ignores clicks that arrive before the reset it posts to the view
        // has run, so a fast double tap calls onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userSignActivity.onViewClicked(view2);
            }
        });
        userSignActivity.tvTopTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        userSignActivity.tvTopRight = (TextView) Utils.castView(rightView, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        this.tvTopRightView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userSignActivity.onViewClicked(view2);
            }
        });
        // Bound with a plain lookup and cast because it has no click handler.
        userSignActivity.tvContent = (EditText) Utils.findRequiredViewAsType(view, io.rong.callkit.R.id.tv_content, "field 'tvContent'", EditText.class);
    }

    @Override
    public void unbind() {
        UserSignActivity userSignActivity = this.target;
        // A null target means unbind has already run on this binding.
        if (userSignActivity != null) {
            this.target = null;
            userSignActivity.ivTopBack = null;
            userSignActivity.tvTopTitle = null;
            userSignActivity.tvTopRight = null;
            userSignActivity.tvContent = null;
            // Clearing the listeners drops the anonymous classes' references to the activity.
            this.ivTopBackView.setOnClickListener(null);
            this.ivTopBackView = null;
            this.tvTopRightView.setOnClickListener(null);
            this.tvTopRightView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
