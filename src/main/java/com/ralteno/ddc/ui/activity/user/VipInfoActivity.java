/*
 * Shows the signed-in user's membership page and starts plan payments. initView reads the stored
 * login and global config, labels the plans, and draws the stored user at once. It then requests
 * the prices, the user and the VIP expiry. The presenter's answers come back through
 * onPriceSuccess, onUserInfoSuccess and onVipTimeSuccess. loginBean is shared state: it supplies
 * id, token and VIP state to every request, and each reloaded user replaces it. Plan buttons open
 * the pay dialog only after prices have arrived. A pull-down or payment event 1002 reloads the
 * user and expiry.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.moos.library.HorizontalProgressView;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.AppUserBean;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogManager;
import unnamed.PresenterView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.VipPresenter;

/**
 * 会员中心: the user's VIP level, points and expiry, and the plans to buy (or renew). Prices come
 * from androidPrice/get, the expiry from appUser/viptime, the user from xingBarMyPage (reloaded
 * on pull and after a payment, event tag 1002).
 */
@Route(path = "/ui/user/VipInfoActivity")
public class VipInfoActivity extends BaseMvpActivity<VipPresenter> implements PresenterView {

    /** Points per VIP level, for the progress bar between the current and the next level. */
    public static final int POINTS_PER_LEVEL = 1000;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_header)
    public GlideImageView ivHeader;
    @BindView(R.id.cd_header_layout)
    public CardView cdHeaderLayout;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.tv_vip_lv)
    public TextView tvVipLv;
    @BindView(R.id.tv_vip_time)
    public TextView tvVipTime;
    @BindView(R.id.tv_jifen_why)
    public TextView tvJifenWhy;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.progressView_horizontal)
    public HorizontalProgressView progressViewHorizontal;
    @BindView(R.id.tv_vip_start)
    public TextView tvVipStart;
    @BindView(R.id.tv_vip_end)
    public TextView tvVipEnd;
    @BindView(R.id.tv_super_vip_price)
    public TextView tvSuperVipPrice;
    @BindView(R.id.tv_super_vip_danjia)
    public TextView tvSuperVipDanjia;
    @BindView(R.id.tv_open_super_vip)
    public TextView tvOpenSuperVip;
    @BindView(R.id.iv_day2)
    public ImageView ivDay2;
    @BindView(R.id.tv_day2)
    public TextView tvDay2;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.iv_day30)
    public ImageView ivDay30;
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
    @BindView(R.id.tv_look_vip_tequan)
    public TextView tvLookVipTequan;
    @BindView(R.id.iv_vip_tequan_img)
    public GlideImageView ivVipTequanImg;
    @BindView(R.id.ll_nomor_vip_layout)
    public LinearLayout llNomorVipLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_2day_tag)
    public TextView tv2dayTag;
    @BindView(R.id.tv_30day_tag)
    public TextView tv30dayTag;
    @BindView(R.id.tv_price2_dia)
    public TextView tvPrice2Dia;
    @BindView(R.id.tv_price30_dia)
    public TextView tvPrice30Dia;
    @BindView(R.id.tv_price90_dia)
    public TextView tvPrice90Dia;

    /**
     * Read from the stored login and dereferenced without a null check, so this screen needs a
     * signed-in user.
     */
    public LoginBean loginBean;
    /** Null until the prices arrive; the plan buttons ask to wait until then. */
    public BaseBean vipPriceBean;
    /** Plan lengths in days; the global config may change them. */
    public int halfMonthDays = 7;
    public int monthDays = 30;
    public int quarterDays = 90;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_info;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("会员中心");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setText("客服");
        // Registered here so onMessageEvent receives the payment event.
        EventBus.getDefault().register(this);
        loginBean = UserManager.getCurrentLoginInfo();

        presenter = new VipPresenter();
        presenter.attachView(this);

        // With no config, or a config field of 0, the default lengths 7, 30 and 90 days stay.
        BaseBean config = Global.getGlobalConfig();
        if (config != null) {
            if (!TextUtils.isEmpty(config.getVipPrivilegeImg())) {
                ivVipTequanImg.load(config.getVipPrivilegeImg());
            }
            if (config.getVipDayNum1() != 0) {
                halfMonthDays = config.getVipDayNum1();
            }
            if (config.getVipDayNum2() != 0) {
                monthDays = config.getVipDayNum2();
            }
            if (config.getVipDayNum3() != 0) {
                quarterDays = config.getVipDayNum3();
            }
        }
        tv2dayTag.setText(halfMonthDays + "天会员");
        // Integer division gives whole months. 30 days shows "1个月会员" and 90 days "3个月(再送30天)"; 45
        // days would also show 1.
        tv30dayTag.setText((monthDays / 30) + "个月会员");
        tvMonth3.setText((quarterDays / 30) + "个月(再送30天)");

        refreshLayout.setEnableLoadMore(false);
        // A pull reloads user and expiry, and hideLoading stops the spinner.
        refreshLayout.setOnRefreshListener(layout -> loadUser());

        // The stored user is drawn before any answer arrives, so the page is never blank while
        // loading.
        showUser(loginBean);
        // The price request is signed with the user id like the other requests.
        presenter.loadPrice(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId());
        loadUser();
    }

    /** Reloads the user (tag 9) and the VIP expiry (tag 2). */
    public final void loadUser() {
        // One signed model serves both requests: user under tag 9 and expiry under tag 2.
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        presenter.loadUserInfo(model);
        presenter.loadVipTime(model);
    }

    public final void showUser(LoginBean user) {
        AppUserBean appUser = user.getAppUser();
        ivHeader.loadCircle(appUser.getUserheads());
        tvUsername.setText(appUser.getNick());
        // Only vipState above 1 counts as a member. 0 and 1 show as a normal user.
        boolean vip = appUser.getVipState() > 1;
        tvVipLv.setText(vip ? "VIP" + appUser.getVipLv() : "普通用户");
        if (!vip) {
            // For members the expiry text is left to onVipTimeSuccess.
            tvVipTime.setText("您还不是会员");
        }
        tvOpenSuperVip.setText(vip ? "立即续费" : "立即开通");
        int points = appUser.getExperience();
        tvJifen.setText("积分：" + points);
        // The bar runs from the current level to the next, e.g. VIP3 to VIP4.
        tvVipStart.setText("VIP" + appUser.getVipLv());
        tvVipEnd.setText("VIP" + (appUser.getVipLv() + 1));
        // Progress is the remainder within the current level as a percentage, e.g. 2350 points
        // gives 350 * 100 / 1000 = 35.0.
        progressViewHorizontal.setProgress(points % POINTS_PER_LEVEL * 100f / POINTS_PER_LEVEL);
    }

    public final void showPrices(BaseBean data) {
        // Setting this field unlocks the plan buttons in onViewClicked.
        vipPriceBean = data;
        tvPrice2.setText(RegisterVipInfoActivity.formatPrice(data.getHalfMonthVip()));
        tvPrice30.setText(RegisterVipInfoActivity.formatPrice(data.getMonthVip()));
        tvPrice90.setText(RegisterVipInfoActivity.formatPrice(data.getQuarterVip()));
        tvDay2.setText(RegisterVipInfoActivity.formatDailyPrice(data.getHalfMonthVip(), halfMonthDays));
        tvDay30.setText(RegisterVipInfoActivity.formatDailyPrice(data.getMonthVip(), monthDays));
        // The quarter's daily price spreads over the extra 30 days as well, e.g. 90 + 30 = 120
        // days.
        tvDay90.setText(RegisterVipInfoActivity.formatDailyPrice(data.getQuarterVip(), quarterDays + 30));
        tvPrice2Dia.setText(formatFreeDiamonds(data.getHalfMonthVipFreeDia()));
        tvPrice30Dia.setText(formatFreeDiamonds(data.getMonthVipFreeDia()));
        tvPrice90Dia.setText(formatFreeDiamonds(data.getQuarterVipFreeDia()));
        tvSuperVipPrice.setText(RegisterVipInfoActivity.formatPrice(data.getSvip()) + "元");
        // The super plan is always priced per day over a fixed 30 days, whatever the config says.
        tvSuperVipDanjia.setText("1个月   " + RegisterVipInfoActivity.formatDailyPrice(data.getSvip(), 30));
    }

    public final String formatFreeDiamonds(int diamonds) {
        // Zero or a negative count gives empty text, hiding the bonus line.
        return diamonds > 0 ? "送" + diamonds + "钻石" : "";
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.tv_jifen_why, R.id.tv_open_super_vip, R.id.tv_price2,
            R.id.tv_price30, R.id.tv_price90, R.id.tv_look_vip_tequan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
            case R.id.tv_jifen_why:
                DialogManager.getInstance().showDismissableHintDialog(this,
                        "充值会员和钻石可获得积分，每" + POINTS_PER_LEVEL + "积分提升一个会员等级，等级越高特权越多。", "我知道了");
                break;
            case R.id.tv_look_vip_tequan:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://static.example/image/huiyuantequan.png")
                        .withString("title", "会员特权")
                        .navigation();
                break;
            case R.id.tv_open_super_vip:
                // Each plan button returns early until the prices have loaded.
                if (vipPriceBean == null) {
                    showToast("价格获取中，请稍后...");
                    return;
                }
                // The price goes to the dialog as a string. Each button passes its own price and
                // title.
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "6", vipPriceBean.getSvip() + "", "开通超级会员", "心动时刻超级会员充值", "0");
                break;
            case R.id.tv_price2:
                if (vipPriceBean == null) {
                    showToast("价格获取中，请稍后...");
                    return;
                }
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "8", vipPriceBean.getHalfMonthVip() + "", "开通" + halfMonthDays + "天会员", "心动时刻会员充值", "0");
                break;
            case R.id.tv_price30:
                if (vipPriceBean == null) {
                    showToast("价格获取中，请稍后...");
                    return;
                }
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "2", vipPriceBean.getMonthVip() + "", "开通" + (monthDays / 30) + "个月会员", "心动时刻会员充值", "0");
                break;
            case R.id.tv_price90:
                if (vipPriceBean == null) {
                    showToast("价格获取中，请稍后...");
                    return;
                }
                DialogManager.getInstance()
                        .showPayDialog(this, "1", "3", vipPriceBean.getQuarterVip() + "", "开通季会员", "心动时刻会员充值", "0");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A null tv0 is taken to mean the views are gone, so the event is dropped.
        if (event == null || tv0 == null) return;
        // Only tag 1002 reloads; other events are ignored.
        if (event.getTagid() == 1002) {
            loadUser();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends a running pull refresh after a request. The null check covers a call after the
        // views are released.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onPriceSuccess(BaseObjectBean<BaseBean> result) {
        // A late answer after the views are released is dropped.
        if (tvTopTitle == null || result == null) return;
        if (result.getStatus() == 200 && result.getData() != null) {
            showPrices(result.getData());
        } else {
            showToast(result.getMsg());
        }
    }

    /** The reloaded user keeps the stored token and replaces the saved login. */
    @Override
    public void onUserInfoSuccess(BaseObjectBean<LoginBean> result) {
        if (tvTopTitle == null || result == null) return;
        if (result.getStatus() == 200 && result.getData() != null && result.getData().getAppUser() != null) {
            LoginBean fresh = result.getData();
            // loadUser reads the token from loginBean, so the stored token is copied onto the
            // fresh user before it replaces loginBean and the saved login.
            fresh.getAppUser().setToken(loginBean.getAppUser().getToken());
            loginBean = fresh;
            UserManager.saveLoginInfo(fresh);
            showUser(fresh);
        }
    }

    /** data is the VIP expiry, shown as the server writes it. */
    @Override
    public void onVipTimeSuccess(BaseObjectBean result) {
        if (tvTopTitle == null || result == null) return;
        // The VIP check reads whichever loginBean is current when this answer lands. The user and
        // expiry requests run side by side.
        if (result.getStatus() == 200 && result.getData() != null && loginBean.getAppUser().getVipState() > 1) {
            tvVipTime.setText("到期时间：" + result.getData());
        }
    }
}
