package com.ralteno.ddc.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.ddc.app.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

/**
 * Wires the four views of HiTxtActivity. Both top-bar views send clicks to onViewClicked, which
 * tells them apart by view id.
 */
public class HiTxtActivity_ViewBinding implements Unbinder {
    public HiTxtActivity target;

    public View topBackView;

    public View topRightView;

    public HiTxtActivity_ViewBinding(final HiTxtActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        // Only the back and save views get listeners. The binder keeps its own reference to each,
        // apart from the target's fields.
        topBackView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // The save button is both a field and a click source, so one lookup serves both.
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        topRightView = view;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtContent = ViewFinder.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    }

}
