/*
 * Login screen. initView fills an auto-scrolling two-column grid with a fixed set of sample cards,
 * and clicks on the bound views all go through onViewClicked. Login, registration and the code
 * request each require the agreement checkbox. Login then validates the phone and password and
 * hands them to the presenter, while the code request RSA-encrypts the phone first. Presenter
 * replies arrive in onSuccess or onError, which move to the UI thread. onSuccess switches on the
 * reply's tag, saves the login data and chooses the next screen.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.view.radius.RadiusTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.LoginItem;
import com.ralteno.ddc.view.AutoScrollRecyclerView;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import net.app.client.R;

import unnamed.ViewAnimUtils;
import unnamed.CommonUtils;
import unnamed.Base64Utils;
import unnamed.ContactHelper;
import unnamed.DeviceIdHelper;
import unnamed.DialogManager;
import unnamed.LoginAdapter;
import unnamed.MvpView;
import unnamed.RsaUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

@Route(path = "/ui/user/StartActivity")
public class LoginNewActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.recycler_view)
    public AutoScrollRecyclerView recyclerView;

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.et_password)
    public EditText etPassword;

    @BindView(R.id.tv_login)
    public RadiusTextView tvLogin;

    @BindView(R.id.cb_yinshitiaoli)
    public CheckBox cbYinshitiaoli;

    /**
     * Backing list for the LoginAdapter; it is filled only in initView.
     */
    public List<LoginItem> loginItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, so every presenter call in this class
        // assumes initView has already run.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // The stored city, or an empty string when none is saved, is shown on every card.
        String city = (String) UserManager.getValue("current_city", "");
        loginItems = new ArrayList<>();
        // Eighteen cards that differ only in image resource; the age and caption are the same for
        // all of them.
        loginItems.add(new LoginItem(R.mipmap.woman1, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman2, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman3, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman4, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman5, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman6, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman7, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman8, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman9, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman10, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman11, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman12, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman13, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman14, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman15, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman16, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman17, 24, city, "甜美可爱"));
        loginItems.add(new LoginItem(R.mipmap.woman18, 24, city, "甜美可爱"));
        LoginAdapter loginAdapter = new LoginAdapter(loginItems);
        recyclerView.setAdapter(loginAdapter);

        //创建布局管理
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns of staggered height.
        recyclerView.setLayoutManager(layoutManager);
        //设置item的装饰
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(Integer.MAX_VALUE, ScreenUtils.dip2px(this, 12), false));

        // Auto-scroll starts only after the adapter and layout manager are set, so the view
        // already has items to move.
        recyclerView.startScroll(40, false);
        //设置循环播放
        recyclerView.setLoopEnabled(true);
    }


    @Override
    public void showLoading() {
        CommonUtils.dismissLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {
        // The presenter may call back off the main thread, so the dialog and toast are posted to
        // the UI thread. Appending an empty string turns a null error into the text null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonUtils.dismissLoading();
                showToast(error + "");
            }
        });
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> musicData) {

    }

    /**
     * Requests a code for the typed phone number. The number's bytes are RSA-encrypted with the
     * embedded public key, Base64-encoded and sent through loadForgetCode with mobile set to 2.
     * Any exception is only printed, and no request is sent.
     */
    public final void sendSmsCode() {
        CommonUtils.showLoading(this, "验证码发送中...");

        try {
            PublicKey publicKey2 = RsaUtils.getPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                    "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            String data2 = Base64Utils.encode(RsaUtils.encrypt(etPhone.getText().toString().getBytes(), publicKey2));
            BaseModel baseModel = new BaseModel();
            baseModel.setMobile(2);
            baseModel.setPhone(data2);
            presenter.loadForgetCode(baseModel);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading hint, then sends the device id, phone and password. The reply is handled
     * in onSuccess.
     */
    public final void doLogin() {
        CommonUtils.showLoading(this, "登录中...");
        presenter.login(DeviceIdHelper.getDeviceId(this), etPhone.getText().toString(), etPassword.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after the base class's onCreate, so the bound views are available
        // only once that call returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves six views and dispatches by id. Each branch that returns early leaves the
     * screen unchanged apart from a dialog or toast.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_register, R.id.ll_find_back, R.id.tv_login, R.id.tv_protocol, R.id.tv_conceal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_register:
                // Registration, login and code requests are blocked with a dismissable dialog
                // until the agreement checkbox is ticked; the two document links are not.
                if(!cbYinshitiaoli.isChecked()){
                    DialogManager.getInstance().showDismissableHintDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                ARouter.getInstance().build("/ui/user/RegisterPhoneActivity2").navigation();
                break;
            case R.id.tv_login:
                if(!cbYinshitiaoli.isChecked()){
                    DialogManager.getInstance().showDismissableHintDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                // The button shakes on every attempt that passes the checkbox, before the phone
                // and password are checked.
                ViewAnimUtils.shakeView(tvLogin);

                // The phone is checked before the password, so an invalid phone is reported even
                // when the password is also wrong. doLogin runs only when both checks pass.
                if (!ContactHelper.isPhoneValid(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }

                if (!ContactHelper.isPasswordValid(etPassword.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                doLogin();

                break;
            case R.id.ll_find_back:
                if(!cbYinshitiaoli.isChecked()){
                    DialogManager.getInstance().showDismissableHintDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }

                // Only the phone is checked here because the code request does not use the
                // password.
                if (!ContactHelper.isPhoneValid(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }

                sendSmsCode();

                break;
            // Both document links open the same web route, passing a page title and a URL as
            // extras.
            case R.id.tv_protocol:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("title", "用户协议")
                        .withString("web_url", "https://www.app-site.example/share/docs/user")
                        .navigation();

                break;
            case R.id.tv_conceal:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("title", "隐私协议")
                        .withString("web_url", "https://www.app-site.example/share/docs/privacy")
                        .navigation();

                break;
        }
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> login) {
        // Posted to the UI thread because navigation, toasts and finish must run there. getTag
        // tells which request the reply belongs to, and tags other than 1001, 52 and 1002 are
        // ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (login.getTag()) {
                    case 1001:
                        if (login.getStatus() == 200) {
                            LoginBean loginBean = login.getData();
                            // The login data is saved before the routing check below, because that
                            // check reads it back through getCurrentLoginInfo. Reversing the order
                            // would test the previous session's user.
                            UserManager.saveLoginInfo(loginBean);
                            // The token is also stored on its own under app_token. The main screen
                            // then opens unless all three conditions hold: Global.isOnline() is 1,
                            // oneSend is "0" and sex is 1. For example, online 1, oneSend "0" and
                            // sex 1 opens RegisterVipInfoActivity, while sex 2 with the rest
                            // unchanged opens the main screen.
                            UserManager.putValue("app_token", loginBean.getAppUser().getToken());

                            //导航到指定的activity
                            if (Global.isOnline() != 1 || !UserManager.getCurrentLoginInfo().getAppUser().getOneSend().equals("0") || UserManager.getCurrentLoginInfo().getAppUser().getSex() != 1) {
                                //登陆成功跳转到首页
                                ARouter.getInstance().build("/ui/MainActivity").navigation();
                            } else startActivity(new Intent(LoginNewActivity.this, RegisterVipInfoActivity.class));

                            // The toast and finish run on both routes, so this screen closes
                            // whichever activity is opened.
                            showToast("登录成功");
                            //关闭登陆页面
                            finish();
                        } else if (login.getStatus() == 407) {
                            // Status 407 only shows a hint; no code request or navigation follows
                            // from here.
                            showToast("非常用设备登录，需要短信验证哦！");
                        } else {
                            CommonUtils.logDebug("msg===>" + login.getMsg() + "code==>" + login.getStatus());
                            showToast(login.getMsg() + "");
                        }
                        break;
                    case 52:{
                        //判断是否获取短信验证码
                        BaseObjectBean loginBean = login;
                        // Tag 52 replies carry no login data. On status 200 the forget-password
                        // screen opens with the trimmed phone from the field; otherwise the server
                        // message is shown.
                        if (loginBean != null && loginBean.getStatus() == 200) {
                            ARouter.getInstance().build("/ui/user/ForgetPwdActivity")
                                    .withString("phone", etPhone.getText().toString().trim())
                                    .navigation();
                        } else showToast(login.getMsg() + "");
                        break;
                    }
                    case 1002:{
                        // Same saving and routing as tag 1001, except that status 407 gets no
                        // separate hint and falls through to the message toast.
                        if (login != null && login.getStatus() == 200) {
                            LoginBean loginBean = login.getData();
                            UserManager.saveLoginInfo(loginBean);
                            UserManager.putValue("app_token", loginBean.getAppUser().getToken());
                            if (Global.isOnline() != 1 || !UserManager.getCurrentLoginInfo().getAppUser().getOneSend().equals("0") || UserManager.getCurrentLoginInfo().getAppUser().getSex() != 1) {
                                ARouter.getInstance().build("/ui/MainActivity").navigation();
                            } else startActivity(new Intent(LoginNewActivity.this, RegisterVipInfoActivity.class));
                            showToast("登录成功");
                            finish();
                        } else {
                            CommonUtils.logDebug("msg===>" + login.getMsg() + "code==>" + login.getStatus());
                            showToast(login.getMsg() + "");
                        }
                        break;
                    }
                }
            }
        });
    }
}
