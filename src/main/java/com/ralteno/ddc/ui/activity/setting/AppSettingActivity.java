/*
 * Builds the account and message settings screen. initView reads the stored login data and local
 * preferences to set each switch, and user changes then flow into onCheckedChanged. Toggling the
 * hide switch calls updateHideSetting, which keeps the requested value in hideValue, shows a
 * loading dialog and asks the presenter. onSuccess then saves that value into the login data or
 * puts the switch back, and onError resets the switch to the saved value. loginBean is shared by
 * initView, the request and both callbacks, and it is set before the hide listener is attached.
 */
package com.ralteno.ddc.ui.activity.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import net.app.client.R;

import unnamed.CommonUtils;
import unnamed.MvpView;
import unnamed.UserManager;
import unnamed.UserPresenter;

/**
 * Account and message settings. Every switch reports to onCheckedChanged. Only the hide switch
 * reaches the server, through UserPresenter. Sound and content choices are stored with UserManager.
 */
public class AppSettingActivity extends BaseMvpActivity<UserPresenter> implements MvpView, CompoundButton.OnCheckedChangeListener {
    @Override
    public void onError(final String errorMsg) {
        // tvTopTitle is null before binding and after unbind clears the fields, so a late
        // presenter callback returns here without touching released views.
        if (tvTopTitle == null)
            return;
        // The callback may come from a worker thread, so the switch is reset on the main thread.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                showToast("" + errorMsg);
                // With the listener removed, resetting the switch to the saved state (hide value 2
                // means checked) does not call onCheckedChanged and send another request.
                switchBtnYinshen.setOnCheckedChangeListener(null);
                switchBtnYinshen.setChecked(loginBean.getUserDesc().getHide() == 2);
                switchBtnYinshen.setOnCheckedChangeListener(AppSettingActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.switch_btn_setting)
    public Switch switchBtnSetting;
    @BindView(R.id.switch_btn_zhendong)
    public Switch switchBtnZhendong;
    @BindView(R.id.switch_btn_dating)
    public Switch switchBtnDating;
    @BindView(R.id.switch_btn_tongzhi)
    public Switch switchBtnTongzhi;
    @BindView(R.id.switch_btn_content)
    public Switch switchBtnContent;
    @BindView(R.id.switch_btn_yinshen)
    public Switch switchBtnYinshen;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.switch_btn_wx)
    public Switch switchBtnWx;

    /**
     * Current login data, read in initView. updateHideSetting takes the token and user id from it,
     * and onSuccess writes the confirmed hide value back into it.
     */
    public LoginBean loginBean;

    @Override
    public void initView() {
        tvTopTitle.setText("账号与消息");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // The presenter is attached to this view so its results come back to onSuccess, onError
        // and hideLoading.
        presenter = new UserPresenter();
        presenter.attachView(this);

        // Listeners are attached before the saved state is restored below, so a restore that
        // changes a switch also runs onCheckedChanged. The hide switch listener is attached after
        // its restore, so restoring it sends no request.
        switchBtnContent.setOnCheckedChangeListener(this);
        switchBtnSetting.setOnCheckedChangeListener(this);
        switchBtnTongzhi.setOnCheckedChangeListener(this);
        switchBtnWx.setOnCheckedChangeListener(this);
        switchBtnDating.setOnCheckedChangeListener(this);
        switchBtnZhendong.setOnCheckedChangeListener(this);

        loginBean = UserManager.getCurrentLoginInfo();
        if (loginBean.getAppUser().getSex() == 2)
            tvWx.setText("微信号允许查看并开启收费功能");
        // Any wechatState other than 0 shows the switch as on.
        if (loginBean.getAppUser().getWechatState() == 0) {
            switchBtnWx.setChecked(false);
        } else {
            switchBtnWx.setChecked(true);
        }

        // With the default "", an unset value is not close, so with nothing stored the switch is
        // set off.
        if (UserManager.getValue("voiceseting", "") != null) {
            if (UserManager.getValue("voiceseting", "").equals("close")) {
                switchBtnSetting.setChecked(true);
            } else {
                switchBtnSetting.setChecked(false);
            }
        }
        // Only a stored hide value of 2 checks the switch; 1 or any other value leaves it off.
        if (loginBean.getUserDesc().getHide() == 2) {
            switchBtnYinshen.setChecked(true);
        } else {
            switchBtnYinshen.setChecked(false);
        }
        switchBtnYinshen.setOnCheckedChangeListener(this);
        // Only the two stored words change the switch; with nothing stored it keeps its layout
        // state.
        if ("open".equals(UserManager.getValue("contentseting", ""))) {
            switchBtnContent.setChecked(true);
        } else if ("close".equals(UserManager.getValue("contentseting", ""))) {
            switchBtnContent.setChecked(false);
        }
    }

    @Override
    public void hideLoading() {
        if (tvTopTitle == null)
            return;
        CommonUtils.dismissLoading();
    }

    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds the hide value just requested, because onSuccess needs it after the response arrives.
     * It starts at 1, which matches an unchecked switch.
     */
    public int hideValue = 1;

    /**
     * For action "2", hideValue becomes 2, and the request carries the user's token, an empty
     * sign, the user id and "2". A non-numeric action throws NumberFormatException before anything
     * is sent.
     */
    public final void updateHideSetting(String action) {
        hideValue = Integer.parseInt(action);
        CommonUtils.showLoading(this);
        BaseModel model = new BaseModel();
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign("");
        model.setUserId(loginBean.getAppUser().getId());
        model.setAction(action);
        presenter.setHide(model);
    }

    @Override
    public void onSuccess(final BaseObjectBean<LoginBean> response) {
        if (tvTopTitle == null)
            return;
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // Only responses with tag 46 are handled here; any other tag is ignored.
                if (response.getTag() == 46) {
                    if (response != null && response.getStatus() == 200) {
                        // The login data is saved only after status 200, so the local hide value
                        // changes only when the server accepts it.
                        loginBean.getUserDesc().setHide(hideValue);
                        UserManager.saveLoginInfo(loginBean);
                        showToast("操作成功");
                    } else {
                        showToast("" + response.getMsg());
                        // The listener is detached while unchecking, so no further action is sent.
                        switchBtnYinshen.setOnCheckedChangeListener(null);
                        switchBtnYinshen.setChecked(false);
                        switchBtnYinshen.setOnCheckedChangeListener(AppSettingActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // A checked switch here means sound is muted: it stores close and sets quiet hours.
            case R.id.switch_btn_setting:
                if (isChecked == false) {
                    UserManager.putValue("voiceseting", "open");
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                } else {
                    // Quiet hours start at 00:00:00 and last 24 * 60 - 1 = 1439 minutes, which
                    // covers the whole day up to 23:59.
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 24 * 60 - 1, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                    UserManager.putValue("voiceseting", "close");
                }
                break;
            case R.id.switch_btn_tongzhi:
                if (isChecked) {
                    applyTongzhiSetting(true);
                } else {
                    applyTongzhiSetting(false);
                }
                break;
            case R.id.switch_btn_yinshen:
                // Checked sends action 2 and unchecked sends 1, matching the hide values read in
                // initView.
                if (isChecked) {
                    updateHideSetting("2");
                } else {
                    updateHideSetting("1");
                }
                break;
            case R.id.switch_btn_content:
                if (isChecked) {
                    UserManager.putValue("contentseting","open");
                } else {
                    UserManager.putValue("contentseting","close");
                }
                break;
        }

    }

    public final void applyTongzhiSetting(boolean b) {
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> list) {
    }

    @Override
    public void showLoading() {
    }
}
