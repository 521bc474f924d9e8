/*
 * Shows the user's greeting settings: the stored greeting text and whether a voice greeting
 * exists. showGreeting reads them from UserActionManager on each resume and on each
 * RefreshUserInfoEvent, which the screen receives through EventBus after registering in onCreate.
 * Tapping the text or voice row opens HiTxtActivity or HiVoiceActivity, and the back arrow closes
 * the screen.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.RefreshUserInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.app.client.R;

import unnamed.UserActionManager;

public class HiActivity extends BaseActivity{

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_txt)
    public TextView tvTxt;
    @BindView(R.id.tv_voice)
    public TextView tvVoice;
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("招呼设置");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind, so an event can only arrive once tvTxt and
        // tvVoice are set.
        EventBus.getDefault().register(this);
    }

    /**
     * The values are read again on every resume, and again when the profile refresh that
     * HiTxtActivity and HiVoiceActivity start as they close has answered (it answers after this
     * screen has resumed), so the updated greeting shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        showGreeting();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so showGreeting may set text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        showGreeting();
    }

    public final void showGreeting() {
        loginBean = UserActionManager.getInstance().getLoginBean();
        // An empty or missing greeting leaves the layout's text in place, and a refresh does not
        // clear text shown earlier.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getUserDesc().sayHelloTxt)) {
            tvTxt.setText(loginBean.getUserDesc().sayHelloTxt);
        }
        // Only the fact that a voice greeting exists is shown, as a fixed label, not the voice
        // itself.
        if (loginBean != null &&!TextUtils.isEmpty(loginBean.getUserDesc().sayHelloVoice)) {
            tvVoice.setText("已设置，可更换");
        }
    }

    @OnClick({R.id.iv_top_back, R.id.ll_txt, R.id.ll_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_txt:
                startActivity(new Intent(HiActivity.this, HiTxtActivity.class));
                break;
            case R.id.ll_voice:
                startActivity(new Intent(HiActivity.this, HiVoiceActivity.class));
                break;
        }
    }
}
