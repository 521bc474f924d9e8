/*
 * Shows the VIP purchase screen. initView attaches a VipPresenter, requests prices signed with the
 * current user's id, and applies per-plan day counts from the global config. The price reply
 * reaches onPriceSuccess and is passed through the handler to showPrices, which fills the labels
 * and stores the bean that the pay buttons read when they open the pay dialog. An EventBus message
 * with tag 1002 sets needRefreshVip, so the next onResume asks for user info, and
 * onUserInfoSuccess then logs out, moves on to the main screen, or stays. Several callbacks first
 * test a bound view for null, so they stop once the views are unbound.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;

import net.ibhkfvu.cxlv.R;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DialogManager;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PresenterView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.VipPresenter;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RegisterVipInfoActivity extends BaseMvpActivity<VipPresenter> implements PresenterView {

    /**
     * Current login, read in initView and replaced by each user-info reply. Its user id, signature
     * and token feed both presenter requests.
     */
    public LoginBean loginBean;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_super_vip_price)
    public TextView tvSuperVipPrice;
    @BindView(R.id.tv_super_vip_danjia)
    public TextView tvSuperVipDanjia;
    @BindView(R.id.tv_open_super_vip)
    public TextView tvOpenSuperVip;
    @BindView(R.id.iv_day2)
    public ImageView ivDay2;
    @BindView(R.id.tv_2day_tag)
    public TextView tv2dayTag;
    @BindView(R.id.tv_day2)
    public TextView tvDay2;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.iv_day30)
    public ImageView ivDay30;
    @BindView(R.id.tv_30day_tag)
    public TextView tv30dayTag;
    @BindView(R.id.tv_day30)
    public TextView tvDay30;
    @BindView(R.id.tv_price30)
    public TextView tvPrice30;
    @BindView(R.id.iv_day90)
    public ImageView ivDay90;
    @BindView(R.id.tv_month_3)
    public TextView tvMonth3;
    @BindView(R.id.tv_day90)
    public TextView tvDay90;
    @BindView(R.id.tv_price90)
    public TextView tvPrice90;
    @BindView(R.id.tv_0)
    public TextView tv0;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.iv_vip_tequan_img)
    public GlideImageView ivVipTequanImg;
    @BindView(R.id.tv_look_vip_tequan)
    public TextView tvLookVipTequan;
    @BindView(R.id.ll_nomor_vip_layout)
    public LinearLayout llNomorVipLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Set by EventBus tag 1002 and consumed by onResume, so each event causes one user-info reload
     * when the screen comes back into view.
     */
    public boolean needRefreshVip = false;

    /**
     * Day counts for the three plans. The defaults hold unless the global config supplies a
     * nonzero value, and the counts drive the tag labels, the per-day price divisors and the pay
     * dialog titles.
     */
    public int halfMonthDays = 7;
    public int monthDays = 30;
    public int quarterDays = 90;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and wires onViewClicked through the generated
        // RegisterVipInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("会员中心");
        // Registered here so onMessageEvent receives tag 1002 while this screen exists.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadMore(false);
        loginBean = UserManager.getCurrentLoginInfo();

        presenter = new VipPresenter();
        presenter.attachView(this);
        // The price request carries a SignUtils signature over the user id, and its reply comes
        // back through onPriceSuccess.
        presenter.loadPrice(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId());

        // Pull-to-refresh only ends the animation and does not request prices again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        if (Global.getGlobalConfig() != null && !TextUtils.isEmpty(Global.getGlobalConfig().getVipPrivilegeImg()))
            ivVipTequanImg.load(Global.getGlobalConfig().getVipPrivilegeImg());
        // Each plan length is overridden separately, and only by a nonzero config value. Months
        // are shown by integer division, so a config of 60 days reads 2个月 and 45 reads 1个月.
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum1() != 0) {
            halfMonthDays = Global.getGlobalConfig().getVipDayNum1();
            tv2dayTag.setText(halfMonthDays + "天会员");
        }
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum2() != 0) {
            monthDays = Global.getGlobalConfig().getVipDayNum2();
            tv30dayTag.setText((monthDays / 30) + "个月");
        }
        // The quarter label adds a fixed 30 bonus days in its text, and showPrices adds the same
        // 30 to the divisor for the quarter per-day price.
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum3() != 0) {
            quarterDays = Global.getGlobalConfig().getVipDayNum3();
            tvMonth3.setText((quarterDays / 30) + "个月(再送30天)");
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.tv_open_super_vip, R.id.tv_price2
            , R.id.tv_price30, R.id.tv_price90, R.id.tv_1, R.id.tv_look_vip_tequan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
            case R.id.tv_look_vip_tequan:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://static.example/image/huiyuantequan.png")
                        .withString("title", "会员特权")
                        .navigation();
                break;
            case R.id.tv_open_super_vip:// 开通超级会员
                // Each pay button passes the amount last stored by showPrices as a string, and
                // only the second argument and the title differ between plans. Titles embed the
                // configured count, so 45 half-month days gives 开通45天会员.
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "6",vipPriceBean.getSvip() + "", "开通超级会员", "心动时刻超级会员充值", "0");
                break;
            case R.id.tv_price2:
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "8",vipPriceBean.getHalfMonthVip() + "", "开通" + halfMonthDays + "天会员", "心动时刻会员充值", "0");
                break;
            case R.id.tv_price30:// 开通月会员
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "2",vipPriceBean.getMonthVip() + "", "开通" + (monthDays / 30) + "个月会员", "心动时刻会员充值", "0");
                break;
            case R.id.tv_price90:// 开通季会员
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "3", vipPriceBean.getQuarterVip() + "", "开通季会员", "心动时刻会员充值", "0");
                break;
        }
    }

    /**
     * Runs on the handler's thread, reached through message 100 from onPriceSuccess. Stores data so
     * the pay buttons can read the same prices.
     */
    public final void showPrices(BaseBean data) {
        vipPriceBean = data;
        tvPrice2.setText(formatPrice(data.getHalfMonthVip()));
        tvPrice30.setText(formatPrice(data.getMonthVip()));
        tvPrice90.setText(formatPrice(data.getQuarterVip()));
        tvDay2.setText(formatDailyPrice(data.getHalfMonthVip(), halfMonthDays));
        tvDay30.setText(formatDailyPrice(data.getMonthVip(), monthDays));
        tvDay90.setText(formatDailyPrice(data.getQuarterVip(), quarterDays + 30));
        tvSuperVipPrice.setText(formatPrice(data.getSvip()) + "元");
        tvSuperVipDanjia.setText("1个月   " + formatDailyPrice(data.getSvip(), 30));
    }

    /**
     * Divides by 100 with integer truncation, so 1990 shows as ￥19. Any value below 1, including
     * zero or negatives, shows ￥0.
     */
    public static String formatPrice(int value) {
        return value < 1 ? "￥0" : "￥" + (value / 100);
    }

    /**
     * Divides by the day count and by 100, then rounds to two decimals in DecimalFormat's default
     * half-even mode. For example, 1990 over 30 days gives 0.6633 and shows 0.66元/天, and a quarter
     * price of 5000 over 90+30 days shows 0.42元/天. Values below 1 skip the division.
     */
    public static String formatDailyPrice(int value, int days) {
        return value < 1 ? "0元/天" : new DecimalFormat("0.00").format((double) value / (double) days / 100d) + "元/天";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A null tv0 means the views were unbound, so late events are ignored.
        if (event == null || tv0 == null) return;
        int tagId = event.getTagid();
        switch (tagId) {
            case 1002:
                needRefreshVip = true;
                break;
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so repeated resumes cause one reload per event.
        // A null tvDay2 means the views are gone and the flag is kept.
        if (needRefreshVip && tvDay2 != null) {
            needRefreshVip = false;
            // The request carries the user id, a SignUtils signature of that id and the stored
            // token, and its reply reaches onUserInfoSuccess.
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(loginBean.getAppUser().getId());
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            baseModel.setToken(loginBean.getAppUser().getToken());
            presenter.loadUserInfo(baseModel);
        }
    }

    @Override
    public void onError(String error) {

    }

    public BaseBean vipPriceBean;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                showPrices((BaseBean) msg.obj);
            }
        }
    };

    @Override
    public void onPriceSuccess(BaseObjectBean<BaseBean> result) {
        // Only a reply whose tag equals 1 is shown. Other tags, a null result or unbound views
        // leave the price labels and vipPriceBean as they were.
        if (tvTopTitle == null || result == null) return;
        if (result.getTag() == 1) {
            Message msg = new Message();
            msg.obj = result.getData();
            msg.what = 100;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onUserInfoSuccess(BaseObjectBean<LoginBean> result) {
        // Checks the fetched login (an expired token, status 402, brings none). Losing it starts
        // the logout path, in this order: open the start screen, wipe preferences, clear the saved
        // login, log out of RongIM, then close.
        if (tv0 == null) return;
        loginBean = result.getData();
        if (loginBean == null || loginBean.getAppUser() == null) {
            showToast("token失效请重新登录");
            ARouter.getInstance().build("/ui/user/StartActivity").navigation();
            UserManager.clear();
            UserManager.saveLoginInfo(null);
            RongIM.getInstance().logout();
            finish();
            return;
        }
        // When registerPay is 1, the fetched login's token is replaced by the stored app_token
        // value (1 when absent) before saving, then the main screen opens and this one closes. Any
        // other value keeps the user here.
        if (loginBean.getAppUser().getRegisterPay() == 1) {
            loginBean.getAppUser().setToken(UserManager.getValue("app_token", "1").toString());
            UserManager.saveLoginInfo(loginBean);
            ARouter.getInstance().build("/ui/MainActivity").navigation();
            finish();
        }
    }

    @Override
    public void onVipTimeSuccess(BaseObjectBean data) {
        if (tv0 == null || data != null) return;
    }

}
