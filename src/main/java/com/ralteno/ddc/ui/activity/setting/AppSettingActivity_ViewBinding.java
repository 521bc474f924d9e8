package com.ralteno.ddc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import net.app.client.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

public class AppSettingActivity_ViewBinding implements Unbinder {
    public AppSettingActivity target;
    public View viewIvTopBack;

    public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.required(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // The back handler here takes no View, so the click calls onViewClicked() with no
        // argument. The listener is attached before the switches are looked up.
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = ViewFinder.requiredAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.requiredAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // The switches are only looked up here. Their change listeners are attached later, in the
        // activity's initView.
        target.switchBtnSetting = ViewFinder.requiredAsType(source, R.id.switch_btn_setting, "field 'switchBtnSetting'", Switch.class);
        target.switchBtnZhendong = ViewFinder.requiredAsType(source, R.id.switch_btn_zhendong, "field 'switchBtnZhendong'", Switch.class);
        target.switchBtnDating = ViewFinder.requiredAsType(source, R.id.switch_btn_dating, "field 'switchBtnDating'", Switch.class);
        target.switchBtnTongzhi = ViewFinder.requiredAsType(source, R.id.switch_btn_tongzhi, "field 'switchBtnTongzhi'", Switch.class);
        target.switchBtnContent = ViewFinder.requiredAsType(source, R.id.switch_btn_content, "field 'switchBtnContent'", Switch.class);
        target.switchBtnYinshen = ViewFinder.requiredAsType(source, R.id.switch_btn_yinshen, "field 'switchBtnYinshen'", Switch.class);
        target.tvWx = ViewFinder.requiredAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.switchBtnWx = ViewFinder.requiredAsType(source, R.id.switch_btn_wx, "field 'switchBtnWx'", Switch.class);
    }
}
