/*
 * Drives a phone-number sign-up screen: it fills a looping two-column gallery of sample profile
 * tiles, checks the phone, password and code inputs, and passes requests to the presenter.
 * Requesting a code RSA-encrypts the phone number before sending it, and a successful reply starts
 * a 30-second countdown on the get-code button. Registering first stores the inputs in the
 * inherited registerBean and then asks the presenter to check the code. A successful reply tagged
 * 3 moves on to the user-info screen. View fields are filled and cleared by the generated binding
 * class, so callbacks that touch them must cope with null.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.view.radius.RadiusTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.LoginItem;
import com.ralteno.ddc.view.AutoScrollRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.ViewAnimUtils;
import unnamed.CommonUtils;
import unnamed.Base64Utils;
import unnamed.ContactHelper;
import unnamed.DialogManager;
import unnamed.RsaUtils;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.TickCountDownTimer;
import unnamed.LoginAdapter;
import unnamed.MvpView;
import unnamed.UserPresenter;

@Route(path = "/ui/user/RegisterPhoneActivity2")
public class RegisterPhoneActivity2 extends RegisterBaseActivty<UserPresenter> implements MvpView {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.cb_yinshitiaoli)
    public CheckBox cbYinshitiaoli;
    @BindView(R.id.recycler_view)
    public AutoScrollRecyclerView recyclerView;
    @BindView(R.id.tv_register)
    public RadiusTextView tvRegister;
    @BindView(R.id.tv_login)
    public TextView tvLogin;

    /**
     * Tiles for the auto-scrolling gallery, built once in initView and handed to the adapter.
     */
    public List<LoginItem> loginItems;

    /**
     * Countdown that locks the get-code button; created in initView and started only from
     * onSuccess after a successful code request.
     */
    public TickCountDownTimer codeTimer;

    @Override
    public void initView() {
        // The presenter must be attached before any click handler calls sendRegisterCode or
        // checkCode on it.
        presenter = new UserPresenter();
        presenter.attachView(this);

        // Falls back to an empty string when no city is stored, so every tile then shows a blank
        // location.
        String city = (String) UserManager.getValue("current_city", "");

        loginItems = new ArrayList<>();
        // Eighteen tiles share the same age, caption and city read above; only the image differs.
        loginItems.add(new LoginItem(R.mipmap.woman1,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman2,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman3,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman4,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman5,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman6,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman7,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman8,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman9,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman10,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman11,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman12,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman13,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman14,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman15,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman16,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman17,24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman18,24, city, "甜美可爱"));

        recyclerView.setAdapter(new LoginAdapter(loginItems));
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The 12dp gap is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(Integer.MAX_VALUE, ScreenUtils.dip2px(this, 12), false));
        recyclerView.restartScroll();
        recyclerView.setLoopEnabled(true);

        //如果是手机注册，短信验证码
        codeTimer = new TickCountDownTimer(30 * 1000, 1000, this, millisUntilFinished -> {
            // The binding's unbind sets tvGetCode to null, so a tick that arrives after teardown
            // must stop here.
            if(tvGetCode==null)
                return;
            tvGetCode.setClickable(false);
            // The cast happens before the division: 29 500 ms left becomes 29500 / 1000 = 29, so
            // the label counts whole seconds and drops the fraction.
            tvGetCode.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
            tvGetCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            // Same guard as in the tick callback, for a finish that fires after unbinding.
            if(tvGetCode==null)
                return;
            tvGetCode.setClickable(true);
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(Color.parseColor("#F26663"));
        });
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog opened by sendVerifyCode or by the register click.
        CommonUtils.dismissLoading();
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {
        // A reply tagged 3 with status 200 leaves for the user-info screen without touching the
        // timer. A tag-3 reply with any other status falls through to the else branch below and
        // shows its message.
        if(bean.getTag()==3&&bean.getStatus()==200){
            ARouter.getInstance().build("/ui/user/RegisterUserInfoActivity2").navigation();
            return;
        }
        // Any other 200 reply counts as a sent code, so the countdown starts and a "code sent"
        // toast appears. A non-200 reply shows the server's message instead.
        if (bean.getStatus() == 200) {
            if (codeTimer != null) {
                codeTimer.start();
            }
            showToast("验证码已发送");
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_manual2;
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    public final void sendVerifyCode(){
        // Opens the loading dialog that hideLoading closes.
        CommonUtils.showLoading(this, "验证码发送中...");
        try {
            // Builds the RSA public key from the embedded Base64 key text.
            PublicKey publicKey = RsaUtils.getPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            // The phone number's bytes are RSA-encrypted and then Base64-encoded so the ciphertext
            // can be sent as a string.
            String encodeData = Base64Utils.encode(RsaUtils.encrypt(etPhone.getText().toString().getBytes(), publicKey));
            presenter.sendRegisterCode(encodeData,"7");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; ButterKnife then fills the @BindView fields from the
        // activity's view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_get_code, R.id.tv_register, R.id.tv_login,R.id.tv_protocol,R.id.tv_conceal})
    public void onViewClicked(View view) {
        // Handles every click that the binding class routes here, choosing the case by view id.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Phone and password must both pass before a code is requested, so no code is sent
                // for input that registration would reject.
                if (!ContactHelper.isPhoneValid(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (!ContactHelper.isPasswordValid(etPassword.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.tv_register:
                // The agreement checkbox is tested before any field, so its hint dialog takes
                // priority over field errors.
                if (!cbYinshitiaoli.isChecked()) {
                    DialogManager.getInstance().showDismissableHintDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                // The shake runs on every click that passes the agreement check, even when a later
                // field check fails.
                ViewAnimUtils.shakeView(tvRegister);

                if (!ContactHelper.isPhoneValid(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (!ContactHelper.isPasswordValid(etPassword.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToast("请填写验证码");
                    return;
                }

                // The inputs are saved into the inherited registerBean before the network check,
                // whatever its outcome.
                registerBean.setPhoneNum(etPhone.getText().toString());
                registerBean.setPassword(etPassword.getText().toString());
                registerBean.setCheckCode(etCode.getText().toString());

                CommonUtils.showLoading(this, "正在验证验证码是否正确...");
                // The signature covers phone and code joined with no separator: phone 13800000000
                // and code 1234 sign the string 138000000001234.
                presenter.checkCode(etPhone.getText().toString(),etCode.getText().toString(), SignUtils.sign((etPhone.getText().toString()+etCode.getText().toString())));
                break;
            case R.id.tv_login:
                // Logging in needs the same agreement check as registering.
                if (!cbYinshitiaoli.isChecked()) {
                    DialogManager.getInstance().showDismissableHintDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                ARouter.getInstance().build("/ui/user/StartActivity").navigation();
                break;
            case R.id.tv_protocol:
                // Both agreement links open the same web route and differ only in their title and
                // URL extras.
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("title","用户协议").withString("web_url","https://www.app.example/share/app/user").navigation();
                break;
            case R.id.tv_conceal:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("title","隐私协议").withString("web_url","https://www.app.example/share/app/privacy").navigation();
                break;
            default:
                break;
        }
    }
}
