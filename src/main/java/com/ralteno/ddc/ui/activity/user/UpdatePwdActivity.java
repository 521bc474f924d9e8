/*
 * Lets a user reset the account password with an SMS verification code. The phone number comes
 * from the launching intent, and a number typed in the phone field replaces it. Sending a code
 * RSA-encrypts that number and passes it to UserPresenter. Confirming sends the phone, code, new
 * password and a signature. Presenter replies return through onSuccess, tagged 52 for the code
 * request and 53 for the reset. A 200 on the first starts a 60-second resend countdown; a 200 on
 * the second opens the start screen and closes this one.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundTextView;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import net.app.res.R;

import unnamed.CommonUtils;
import unnamed.Base64Utils;
import unnamed.RsaUtils;
import unnamed.SignUtils;
import unnamed.TickCountDownTimer;
import unnamed.UserPresenter;
import unnamed.MvpView;

/**
 * 修改密码
 */
@Route(path = "/ui/user/ForgetPwdActivity")
public class UpdatePwdActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.tv_sure)
    public RoundTextView tvSure;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    /**
     * Number the code and reset requests go to; set from the intent in initView and replaced by
     * the phone field's text on each click when that field is non-empty.
     */
    public String phoneNum;
    /**
     * Started only when the code request replies with status 200.
     */
    public TickCountDownTimer countDownTimer;

    /**
     * Launch helper; the number is stored under "phone_num", the extra initView checks first.
     */
    public static void start(Context context, String phoneNum) {
        context.startActivity(new Intent(context, UpdatePwdActivity.class).putExtra("phone_num", phoneNum));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_pwd;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("密码修改");
        // Prefers the "phone_num" extra and falls back to "phone"; if neither is present phoneNum
        // is null and the editable phone field is shown instead of the hint text.
        phoneNum = getIntent().hasExtra("phone_num") ? getIntent().getStringExtra("phone_num") : getIntent().getStringExtra("phone");
        presenter = new UserPresenter();
        presenter.attachView(this);
        if (TextUtils.isEmpty(phoneNum)) {
            etPhone.setVisibility(View.VISIBLE);
            tvUserPhone.setVisibility(View.GONE);
        } else {
            // Shows everything from index 7 onward, so the number must have at least 7 characters;
            // an 11-character number shows its last 4.
            tvUserPhone.setText("当前绑定的手机尾号为：" + phoneNum.substring(7));
        }

        // Created here so countDownTimer is non-null by the time a tag-52 reply calls start().
        createCountDownTimer();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through UpdatePwdActivity_ViewBinding, which also routes the
        // three click targets to onViewClicked.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_top_back, R.id.tv_send_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sure:
                // A number typed in the phone field wins over the intent's: with extra A and typed
                // text B, phoneNum ends as B; with no extra and an empty field it stays empty and
                // the toast below stops the click.
                if (TextUtils.isEmpty(phoneNum)) {
                    phoneNum = etPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    phoneNum = etPhone.getText().toString();
                }
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入电话号码");
                    return;
                }

                // Checks run in the order phone, code, password; the first empty one shows its
                // toast and returns before any dialog opens.
                if (TextUtils.isEmpty(etCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText())) {
                    showToast("请输入新密码");
                    return;
                }

                // The request is built only in the confirm listener, so code and password are read
                // when the user confirms in the dialog, not when the button was tapped.
                CommonUtils.showConfirmDialog(this, "温馨提示", "您确定要设为该密码么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseModel baseModel = new BaseModel();
                        baseModel.setPhone(phoneNum);
                        baseModel.setCode(etCode.getText().toString());
                        baseModel.setPwd(etPwd.getText().toString());
                        // Signature input is the new password twice, followed by the phone number.
                        baseModel.setSign(SignUtils.sign(etPwd.getText().toString()+etPwd.getText().toString()+phoneNum));
                        // hideLoading is the method in this class that dismisses this dialog.
                        CommonUtils.showLoading(UpdatePwdActivity.this,"真正重置，请稍后...");
                        presenter.updatePwd(baseModel);
                    }
                });
                break;
            case R.id.tv_send_code:

                // Same phone resolution as the confirm branch; no code is requested without a
                // number.
                if (TextUtils.isEmpty(phoneNum)) {
                    phoneNum = etPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    phoneNum = etPhone.getText().toString();
                }
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入电话号码");
                    return;
                }
                //发送获取验证码请求
                sendCode();
                break;
        }

    }

    /**
     * 发送验证码
     */
    public final void sendCode() {
        // The number is encrypted with the RSA public key parsed from the embedded text, then
        // Base64-encoded and sent as the phone field, with mobile set to 2.
        CommonUtils.showLoading(this, "验证码发送中...");
        try {
            PublicKey publicKey = RsaUtils.getPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            byte[] encryptByte = RsaUtils.encrypt(phoneNum.getBytes(), publicKey);
            String encryptedString = Base64Utils.encode(encryptByte);
            BaseModel baseModel = new BaseModel();
            baseModel.setMobile(2);
            baseModel.setPhone(encryptedString);
            presenter.loadForgetCode(baseModel);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            CommonUtils.log("getcode_erro==>" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 初始化定时器
     */
    public final void createCountDownTimer() {
        // 60000 ms in total with a tick every 1000 ms, giving a 60-second lock on resending.
        countDownTimer = new TickCountDownTimer(60000L, 1000L, this, millisUntilFinished -> {
            // Views are set to null when the binding is unbound, so a tick after that returns here
            // instead of touching a null view.
            if (tvSendCode == null) {
                return;
            }
            tvSendCode.setClickable(false);
            // The cast applies before the division: with 45300 ms left, 45300 / 1000 = 45, and the
            // label reads 重新获取(45).
            tvSendCode.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
            tvSendCode.setTextColor(Color.parseColor("#999999"));

        }, () -> {
            if (tvSendCode == null) {
                return;
            }
            // When the countdown finishes, the button is clickable again and shows the plain
            // resend label.
            tvSendCode.setClickable(true);
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(Color.parseColor("#FF8F5D"));
        });

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        CommonUtils.dismissLoading();
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> baseObjectBean) {
        // tvTopTitle is null once the binding is unbound, so replies that arrive after that are
        // ignored.
        if (tvTopTitle == null) {
            return;
        }
        switch (baseObjectBean.getTag()) {
            // 发送验证码的结果
            case 52:
                // The timer and toast work runs on the main thread whichever thread delivers the
                // reply.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseObjectBean.getStatus() == 200) {
                            countDownTimer.start();
                        } else {
                            showToast(baseObjectBean.getMsg());
                        }
                    }
                });
                break;
            // 修改密码的结果
            case 53:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseObjectBean.getStatus() == 200) {
                            showToast("修改成功");
                            // On success the start route is opened before this screen finishes.
                            ARouter.getInstance().build("/ui/user/StartActivity").navigation();
                            finish();
                        } else {
                            showToast(baseObjectBean.getMsg());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }
}
