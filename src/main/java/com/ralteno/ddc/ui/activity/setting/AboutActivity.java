/*
 * Shows an about screen: initView sets the title, shows the back arrow and fills the version
 * label, and onViewClicked closes the screen when the back arrow is tapped. The views reach the
 * fields through ButterKnife.bind in onCreate.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseActivity;

import net.app.client.R;

import unnamed.AppBuildInfo;
import unnamed.AppUtils;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutwe;
    }

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @Override
    public void initView() {
        tvTopTitle.setText("关于我们");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // The label joins two version parts with a dot, so an app version name of 1.4 and a build
        // value of 7 give 1.4.7.
        tvVersion.setText(AppUtils.getAppVersionName(this)+"."+AppBuildInfo.versionName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // finish closes only this screen and returns to the one that opened it.
                finish();
                break;
        }
    }
}
