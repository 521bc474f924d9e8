/*
 * Settings screen that routes taps on its rows to other screens, web pages or local actions, shows
 * the cache size, keeps a persisted push switch, and handles logout and account cancellation.
 * initView must run first: it reads the logged-in user into loginBean, attaches a UserPresenter,
 * starts the cache-size read and restores the switch. Logout clears the session directly on
 * confirmation. Cancellation instead sends a signed request through the presenter and clears the
 * session only when onSuccess gets a tag-54, status-200 reply. The switch stores its state under
 * "tuisongs_sp" and uses toggleCount to keep the restore from showing a toast.
 */
package com.ralteno.ddc.ui.activity.setting;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.base.Baseapplicton;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.activity.user.DiamondBanneceActivity;
import com.ralteno.ddc.ui.activity.user.UpdatePwdActivity;
import com.ralteno.ddc.ui.activity.user.VipSettingActivity;

import io.rong.imkit.RongIM;

import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppBuildInfo;
import unnamed.CommonUtils;
import unnamed.CacheManager;
import unnamed.CacheUtils;
import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserActionManager;
import unnamed.UserManager;
import unnamed.UserPresenter;

public class SettingActivity extends BaseMvpActivity<UserPresenter> implements MvpView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.cl_message)
    public ConstraintLayout clMessage;
    @BindView(R.id.cl_proposal)
    public ConstraintLayout clProposal;
    @BindView(R.id.cl_about)
    public ConstraintLayout clAbout;
    @BindView(R.id.v_modify_pwd)
    public View vModifyPwd;
    @BindView(R.id.cl_modify_pwd)
    public ConstraintLayout clModifyPwd;
    @BindView(R.id.v_cancel_phone)
    public View vCancelPhone;
    @BindView(R.id.cl_cancel_phone)
    public ConstraintLayout clCancelPhone;

    //推送开关状态变化的计数，大于1之后切换开关才弹提示
    public int toggleCount = 0;

    /**
     * Read once in initView; the password-change row and the cancellation dialog both dereference
     * it and its app user, so they rely on initView having run with a logged-in user.
     */
    public LoginBean loginBean;
    @BindView(R.id.tv_cach_size)
    public TextView tvCachSize;
    @BindView(R.id.cl_clear)
    public ConstraintLayout clClear;
    @BindView(R.id.ll_loginout)
    public LinearLayout llLoginout;
    @BindView(R.id.switch_btn_tuisong)
    public Switch switchBtnTuisong;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind locates SettingActivity_ViewBinding for this class and fills the
        // @BindView fields and the click routing; those fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("设置");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        loginBean = UserActionManager.getInstance().getLoginBean();

        // The presenter is attached before any request so results such as onSuccess can reach
        // this view.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // Starts the cache-size read that writes into tvCachSize, which ButterKnife has bound by
        // this point.
        loadCacheSize();

        //推送开关
        switchBtnTuisong.setOnCheckedChangeListener(this);
        //恢复保存的开关状态
        if (UserManager.getValue("tuisongs_sp", "") != null){
            // The listener is registered before setChecked, so restoring also calls
            // onCheckedChanged whenever setChecked really changes the state; that saves the same
            // value back and adds to toggleCount. Any stored value other than "close" turns the
            // switch on. Example: "open" on a switch that starts unchecked runs the callback
            // (count 0 to 1, no toast), and the increment below makes it 2, so the user's first
            // toggle already passes the 2 > 1 check.
            if (UserManager.getValue("tuisongs_sp", "").equals("close")){
                switchBtnTuisong.setChecked(false);
                toggleCount++;
            }else {
                switchBtnTuisong.setChecked(true);
                toggleCount++;
            }
        }
    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.cl_message, R.id.cl_proposal, R.id.cl_about, R.id.cl_modify_pwd,
            R.id.cl_cancel_phone, R.id.ll_loginout, R.id.cl_diamond, R.id.cl_ysxy, R.id.cl_yhxy, R.id.cl_clear,
            R.id.cl_sfbz, R.id.cl_vip})
    @SuppressLint("AutoDispose")
    public void onViewClicked(View view) {
        // intent stays null in the branches that do not start an activity through it.
        Intent intent = null;
        // Ids listed in @OnClick but without a case, such as tv_top_right, reach default and do
        // nothing.
        switch (view.getId()) {
            case R.id.cl_clear:
                clearCache();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cl_message:
                intent = new Intent(SettingActivity.this, AppSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_sfbz:
                intent = new Intent(SettingActivity.this, FeesActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_proposal:
                intent = new Intent(SettingActivity.this, ProposalActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_about:
                intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_modify_pwd:
                // Uses loginBean from initView and passes its phone number to
                // UpdatePwdActivity.start.
                UpdatePwdActivity.start(this,loginBean.getAppUser().getPhoneNum());
                break;
            case R.id.cl_cancel_phone:
                // This only opens the password dialog; the request is sent from the dialog
                // listener and its result is handled in onSuccess.
                showCancelPhoneDialog();
                break;
            case R.id.cl_diamond://钻石余额
                intent = new Intent(SettingActivity.this, DiamondBanneceActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_vip:
                openVipSettings();
                break;
            case R.id.cl_yhxy:
                // Both agreement rows open the routed WebActivity, passing the page address and
                // the title as string extras.
                ARouter.getInstance()
                        .build("/ui/WebActivity")
                        .withString("web_url","https://www.app-pages.example/share/app/user")
                        .withString("title","用户协议")
                        .navigation();
                break;
            case R.id.cl_ysxy:
                ARouter.getInstance()
                        .build("/ui/WebActivity")
                        .withString("web_url","https://www.app-pages.example/share/app/privacy")
                        .withString("title","隐私协议")
                        .navigation();

                break;
            case R.id.ll_loginout:
                // Confirming clears the session in the same order as a successful onSuccess.
                // It clears stored user data, the saved login info, the token and then the RongIM
                // session. After that it goes to the start screen and closes this one. This path
                // does not go through the presenter.
                CommonUtils.showConfirmDialog(SettingActivity.this,
                        "提示",
                        "您确认退出登录么？",
                        "取消",
                        "确认",
                        null,
                        view1 -> {
                            UserManager.clear();
                            UserManager.saveLoginInfo(null);
                            AppBuildInfo.userToken = "";
                            //退出融云登陆
                            RongIM.getInstance().logout();
                            ARouter.getInstance()
                                    .build("/ui/user/StartActivity")
                                    .navigation();
                            finish();
                        });
                break;
            default:
                break;
        }
    }

    @SuppressLint("AutoDispose")
    public final void clearCache() {
        // The cache is cleared and its size read inside the emitter. Which thread onNext runs on
        // depends on Observable, so the label update and toast are posted to the UI thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // With no subscribeOn set, RxJava runs this subscribe body synchronously on the
                // thread that called clearCache, which for a tap is the main thread; runOnUiThread
                // then runs its Runnable at once.
                CacheManager.clearAllCache(Baseapplicton.getContext());
                // The size is read after clearing, so the label shows whatever CacheManager still
                // counts rather than a fixed zero.
                emitter.onNext(CacheManager.getCacheSize(Baseapplicton.getContext(), SettingActivity.this));
                emitter.onComplete();
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String cacheSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCachSize.setText(cacheSize);
                        showToast("清除成功");
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged; the label is not updated.
                CommonUtils.logError("error==> " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 退出登录结果
     */
    @Override
    public void onSuccess(BaseObjectBean<LoginBean> baseTBean) {
        // unbind nulls the bound fields, so a reply that arrives after the views are gone finds
        // tvCachSize null and is ignored.
        if (tvCachSize==null){
            return;
        }
        // Replies with any other tag are ignored. Under tag 54, any status other than 200 shows
        // the reply's message and leaves the session in place.
        if (baseTBean.getTag() == 54) {
            if (baseTBean.getStatus() == 200) {
                //清空一些登录信息以及缓存
                UserManager.clear();
                UserManager.saveLoginInfo(null);
                AppBuildInfo.userToken = "";
                //退出融云登陆
                RongIM.getInstance().logout();

                ARouter.getInstance()
                        .build("/ui/user/StartActivity")
                        .navigation();
                finish();
            } else {
                showToast(baseTBean.getMsg());
            }
        }
    }


    @SuppressLint("AutoDispose")
    public final void loadCacheSize() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Unlike clearCache, this reads the size through CacheUtils.getTotalCacheSize and
                // passes only the activity.
                emitter.onNext(CacheUtils.getTotalCacheSize(SettingActivity.this));
                emitter.onComplete();
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String cacheSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCachSize.setText(cacheSize);
                    }
                });

            }

            // A failure does nothing, so tvCachSize keeps whatever text it had before.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void showCancelPhoneDialog() {
        // The listener receives each click in the dialog; clicks on views other than tv_cancel and
        // tv_sure fall through the switch and do nothing.
        DialogManager.getInstance().showLogoutDialog(this, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder dialogView, View v, CustomDialog dialog) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        //注销弹窗-取消 按钮的点击事件
                        dialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        //注销弹窗-确定 按钮的点击事件

                        EditText etPwd1 = (EditText) dialogView.getView(R.id.et_pwd);
                        // An empty password shows a toast and returns without dismissing, so the
                        // user can type again in the same dialog.
                        if (TextUtils.isEmpty(etPwd1.getText())) {
                            showToast("请输入密码");
                            return;
                        }
                        //传一个 id 拼接 password 的 sign 再传一个password
                        BaseModel model = new BaseModel();
                        // The sign input is the user id followed directly by the password, with no
                        // separator. For example, id 42 and password abc give "42abc", which
                        // SignUtils.sign turns into the sign field.
                        String str = loginBean.getAppUser().getId() + etPwd1.getText().toString();
                        model.setSign(SignUtils.sign(str));
                        model.setPassword(etPwd1.getText().toString());
                        model.setUserId(loginBean.getAppUser().getId());
                        model.setToken(loginBean.getAppUser().getToken());
                        // The dialog is not dismissed here; the outcome arrives in onSuccess,
                        // which clears the session on status 200 and otherwise shows the reply's
                        // message.
                        presenter.logOff(model);
                        break;
                }
            }
        });
    }


    /**
     * The remaining MvpView callbacks are empty, so list results, loading state and presenter
     * error messages have no effect on this screen.
     */
    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> listBaseBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    public final void openVipSettings(){
        Intent intent1 = new Intent(SettingActivity.this, VipSettingActivity.class);
        startActivity(intent1);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the push switch registers this listener in the code shown, so there is a single
        // case.
        switch (buttonView.getId()){

            case R.id.switch_btn_tuisong://推送开关
                // The new state is saved before any toast check, so the stored value follows the
                // switch even when no toast is shown.
                if (!isChecked){
                    //保存状态
                    UserManager.putValue("tuisongs_sp","close");//关闭

                    // toggleCount rises on every change, toasted or not, so this check only
                    // silences the first changes after the screen opens; initView shows how the
                    // restore moves it.
                    if (toggleCount>1){
                        showToast("关闭成功");
                    }
                    toggleCount++;
                }else {
                    //保存状态
                    UserManager.putValue("tuisongs_sp","open");//开启
                    if (toggleCount>1){
                        showToast("开启成功");
                    }
                    toggleCount++;
                }

                break;

        }

    }
}
