/*
 * Connects AppSettingActivity to its layout. The constructor finds each required view in source,
 * casts it to the field's type, stores it in the target, and routes back-arrow clicks to
 * onViewClicked. unbind clears every field it set and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.ralteno.ddc.ui.activity.setting;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import net.app.client.R;


public class AppSettingActivity_ViewBinding implements Unbinder {
    public AppSettingActivity target;
    public View viewIvTopBack;

    public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the exception thrown when this id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
        // handled. The clicked view is not passed on, because onViewClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // findRequiredViewAsType both finds and casts, so a view of the wrong class under this id,
        // such as a non-Switch, fails here with an exception naming switchBtnSetting.
        target.switchBtnSetting = Utils.findRequiredViewAsType(source, R.id.switch_btn_setting, "field 'switchBtnSetting'", Switch.class);
        target.switchBtnZhendong = Utils.findRequiredViewAsType(source, R.id.switch_btn_zhendong, "field 'switchBtnZhendong'", Switch.class);
        target.switchBtnDating = Utils.findRequiredViewAsType(source, R.id.switch_btn_dating, "field 'switchBtnDating'", Switch.class);
        target.switchBtnTongzhi = Utils.findRequiredViewAsType(source, R.id.switch_btn_tongzhi, "field 'switchBtnTongzhi'", Switch.class);
        target.switchBtnContent = Utils.findRequiredViewAsType(source, R.id.switch_btn_content, "field 'switchBtnContent'", Switch.class);
        target.switchBtnYinshen = Utils.findRequiredViewAsType(source, R.id.switch_btn_yinshen, "field 'switchBtnYinshen'", Switch.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.switchBtnWx = Utils.findRequiredViewAsType(source, R.id.switch_btn_wx, "field 'switchBtnWx'", Switch.class);
    }

    @Override
    public void unbind() {
        AppSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a second unbind hits the check above. The activity checks
        // tvTopTitle for null, and that null comes from the clearing below.
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.switchBtnSetting = null;
        target.switchBtnZhendong = null;
        target.switchBtnDating = null;
        target.switchBtnTongzhi = null;
        target.switchBtnContent = null;
        target.switchBtnYinshen = null;
        target.tvWx = null;
        target.switchBtnWx = null;

        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
    }
}
