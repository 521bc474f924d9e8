/*
 * Shows the signed-in user's diamond balance and a paged list of diamond income records, and lets
 * the user exchange diamonds or ask for a cash withdrawal. initView builds the list over the
 * shared dataList and links pull-to-refresh and load-more to requestPage, which asks UserPresenter
 * for pages of 20; list answers come back through onListSuccess and are merged by showList
 * according to page. The balance is requested on every resume, after each gift event and after
 * each cash answer, and arrives in onSuccess, which updates diamondCount and cash. The exchange
 * and withdraw dialogs read those two fields, so they offer the last loaded values.
 */
package com.ralteno.ddc.ui.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.EvGiftMsg;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.MessageEvent;
import com.ralteno.ddc.view.RecycleViewDivider;
import com.ralteno.ddc.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.DialogManager;
import unnamed.DiaIncomeAdapter;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import unnamed.MvpView;
import io.reactivex.Observer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.UserManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TimeUtils;
import unnamed.UserActionManager;
import unnamed.UserPresenter;

/**
 * As the presenter's MvpView, it receives list answers in onListSuccess and balance or cash
 * answers in onSuccess; the two kinds are told apart by the result's tag.
 */
public class DiamondBanneceActivity extends BaseMvpActivity<UserPresenter> implements MvpView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;

    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;

    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.tv_tixian_bili)
    public TextView tvTixianBili;

    @BindView(R.id.tv_zuanshi)
    public RunningTextView tvZuanshi;

    @BindView(R.id.ll_zuanshi_guanli)
    public LinearLayout llZuanshiGuanli;


    @BindView(R.id.cb_tongzhi)
    public CheckBox cbTongzhi;

    @BindView(R.id.ll_isopenprimiss)
    public LinearLayout llIsopenprimiss;

    @BindView(R.id.ll_tixian)
    public LinearLayout llTixian;

    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;

    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;

    @BindView(R.id.btn_refresh)
    public Button btnRefresh;

    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    @BindView(R.id.ll_is_nodata)
    public LinearLayout llIsNodata;


    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_duihuan)
    public LinearLayout llDuihuan;

    @BindView(R.id.tv_dia_num_today)
    public TextView tv_dia_num_today;


    /**
     * Wraps the same dataList instance, so showList only has to change that list and call
     * notifyDataSetChanged.
     */
    public DiaIncomeAdapter adapter;

    public List<BaseBean> dataList;

    /**
     * One-based page index: onRefresh and gift events set it to 1 and onLoadMore raises it.
     * showList reads it to choose between replacing and appending.
     */
    public int page = 1;

    public LoginBean loginBean;

    /**
     * Diamonds from the latest successful balance answer, passed to the exchange dialog; it stays
     * 0 until such an answer arrives.
     */
    public int diamondCount;

    public int globalScale;//钻石转换比例

    /** The cash balance (money of drawCash/getBalance), offered by the withdraw dialog. */
    public String cash = "0.00";



    @Override
    public int getLayoutId() {
        return R.layout.activity_diabannerce_layout;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("钻石管理");
        tvTopRight.setText("收益明细");
        tvNodataTxt.setText("您还没有任何钻石操作，您可以在充值界面充值来增加钻石哦！");
        btnRefresh.setText("去看看");

        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        // The format and the frame count set how animateTo in onSuccess runs the balance up to its
        // new value.
        tvZuanshi.setFormat("0");
        tvZuanshi.setFrames(60);

        // Registering is what lets onMessageEvent receive gift messages on the main thread.
        EventBus.getDefault()
                .register(this);
        // The presenter must exist and have this view attached before requestPage further down
        // calls it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        adapter = new DiaIncomeAdapter(dataList);

        // Read once here; requestPage, onResume, onMessageEvent and the other requests all
        // dereference loginBean.getAppUser().
        loginBean = UserActionManager.getInstance().getLoginBean();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(dataList);
        recyclerview.setAdapter(adapter);

        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));

        // When the key is absent, globalScale keeps its default of 0, and that is the value the
        // exchange dialog receives.
        if (UserManager.getGlobalInfoFromKey("xbapp_price") != null) {
            globalScale = UserManager.getGlobalInfoFromKey("xbapp_price").getGlobalScale();
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number rises before the request, so showList appends the answer to what
                // is already shown.
                page++;
                requestPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showList replace the list instead of appending to it.
                page = 1;
                requestPage();

            }
        });


        // 开始初始化请求数据
        requestPage();

        // The today-total row is shown and loaded only when the user's sex value is 2; for other
        // users it keeps its layout visibility.
        if (loginBean.getAppUser().getSex() == 2) {

            tv_dia_num_today.setVisibility(View.VISIBLE);
            // 查询今日累计钻石
            loadTodayTotal();

        }

    }


    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {
        // Tag 22 marks the diamond income list; answers with any other tag are ignored here.
        if (result.getTag() == 22) {
            // A non-200 status shows the server message and the empty view and leaves the list as
            // it was.
            if (result == null || result.getStatus() != 200) {
                showToast("" + result.getMsg());

                llNodata.setVisibility(View.VISIBLE);

            } else {
                llNodata.setVisibility(View.GONE);

                showList(result.getData());

            }
        }
    }

    public final void showList(List<BaseBean> dataList1) {
        // With data, both empty views are hidden. On page 1 the list is replaced; on later pages
        // it is appended, so after three full pages of 20 it holds 60 records.
        if (dataList1 != null && dataList1.size() > 0) {
            llNodata.setVisibility(View.GONE);
            llIsNodata.setVisibility(View.GONE);


            if (page == 1) {
                dataList.clear();
                dataList.addAll(dataList1);
            } else {
                dataList.addAll(dataList1);
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty answer on page 1 shows the empty views. An empty later page changes nothing
            // on screen, but page keeps its raised value.
            if (page == 1) {

                llNodata.setVisibility(View.VISIBLE);
                llIsNodata.setVisibility(View.VISIBLE);

            }


        }
    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more indicators, whichever was running. The null
        // check covers views already cleared by unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until then those fields are
        // null.
        ButterKnife.bind(this);
    }

    // 请求当前页的钻石记录
    public final void requestPage() {
        // Each request names the page, asks for 20 records, and signs with the user's id.
        BaseModel model = new BaseModel();
        model.setPage(page);
        model.setPageSize(20);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.loadDiaIncome(model);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A null title means the views have already been unbound, so nothing is reloaded.
        if (tvTopTitle == null) {
            return;
        }

         // Only gift messages trigger a reload: the list starts again at page 1 and the balance is
         // fetched again.
         if (event.getEventMsg() != null && event.getEventMsg() instanceof EvGiftMsg) {
             page = 1;
             requestPage();
             presenter.loadBalance(loginBean.getAppUser().getToken(),
                     loginBean.getAppUser().getId(),
                     SignUtils.sign(loginBean.getAppUser().getId()));
         }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The checkbox follows the system notification setting each time the screen returns to the
        // foreground.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            cbTongzhi.setChecked(false);
        } else {
            cbTongzhi.setChecked(true);

        }

        // The balance is reloaded on every resume. Its answer comes back through onSuccess
        // with tag 17.
        presenter.loadBalance(loginBean.getAppUser().getToken(),
                loginBean.getAppUser().getId(),
                SignUtils.sign(loginBean.getAppUser().getId()));

    }

    @OnClick({R.id.iv_top_back, R.id.ll_isopenprimiss, R.id.ll_duihuan, R.id.btn_refresh, R.id.tv_top_right, R.id.ll_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:finish();
                break;
            case R.id.ll_duihuan:
                // The dialog gets the last loaded diamond count and the conversion ratio, 0 for
                // either if nothing has loaded.
                DialogManager.getInstance().showExchangeDialog(this, diamondCount, globalScale);
                break;
            case R.id.tv_top_right:
                startActivity(new Intent(this, IncomDetailsActivity.class));
                break;
            case R.id.ll_tixian:
                // The listener runs for clicks inside the input dialog. The close icon dismisses
                // it; any other click first checks that the amount, then the name and the account,
                // are filled in.
                DialogManager.getInstance().showCashInputDialog(this, cash, (holder, v, dialog) -> {
                    String money = ((EditText) holder.getView(R.id.et_cash_money)).getText().toString().trim();
                    String name = ((EditText) holder.getView(R.id.et_cash_name)).getText().toString().trim();
                    String account = ((EditText) holder.getView(R.id.et_cash_account)).getText().toString().trim();
                    if (v.getId() == R.id.iv_close) {
                        dialog.dismiss();
                    } else if (TextUtils.isEmpty(money)) {
                        showToast("请输入提现金额");
                    } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
                        showToast("请填写姓名和支付宝账号");
                    } else {
                        // The input dialog closes before the confirmation dialog opens. Any click
                        // in the confirmation dialog closes it, but only the confirm button sends
                        // the request.
                        dialog.dismiss();
                        DialogManager.getInstance().showCashDialog(this, name, account, money, (h, view1, d) -> {
                            d.dismiss();
                            if (view1.getId() == R.id.btn_dialog_sure) {
                                requestCash(money, name, account);
                            }
                        });
                    }
                });
                break;
            case R.id.btn_refresh:

                // The empty-state button leaves this screen by its routing path.
                ARouter.getInstance()
                        .build("/ui/user/GifListActivity")
                        .navigation();

                break;
        }
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        if (result == null) {
            return;
        }

        if (tvTopTitle == null) {
            return;
        }

        // Tag 60 is the cash request's answer; the balance is reloaded after it.
        if (result.getTag() == 60) {
            showToast(result.getStatus() == 200 ? "提现申请已提交" : result.getMsg());
            presenter.loadBalance(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(),
                    SignUtils.sign(loginBean.getAppUser().getId()));
        }
        // Tag 17 is the balance answer. The count and cash are updated only when the status is 200
        // and money is present; otherwise the label shows 0 while diamondCount and cash keep their
        // earlier values.
        if (result.getTag() == 17) {
            if (result.getStatus() == 200) {
                LoginBean loginBeanr = result.getData();
                if (loginBeanr != null && loginBeanr.getMoney() != null) {
                    tvZuanshi.animateTo(loginBeanr.getDia());
                    diamondCount = loginBeanr.getDia();
                    cash = loginBeanr.getMoney();
                } else {
                    tvZuanshi.setText("0");
                }
            }
        }
    }


    /** Asks for money yuan of the cash balance to be paid to the Alipay account (kind 1). */
    public final void requestCash(String money, String name, String account) {
        // A cash request has no paging fields; the account goes into contentNum. The answer
        // returns to onSuccess with tag 60.
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setMoney(money);
        model.setName(name);
        model.setContentNum(account);
        model.setKind("1");
        presenter.addCash(model);
    }

    @SuppressLint("AutoDispose")
    public final void loadTodayTotal() {
        // Fetches the user's diamond total for today, subscribing on the io scheduler and
        // observing on the main thread, and shows the total in tv_dia_num_today. Errors and
        // completion do nothing here.
        ApiClient.getInstance()
                .getService()
                .getTodayDiamond(loginBean.getAppUser().getId())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseObjectBean result) {
                        DiamondBanneceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(result != null && result.getStatus()==200) {
                                    // A trailing ".0" is cut off, so a total of 35.0 shows as
                                    // "35", while 35.5 is shown unchanged.
                                    String remove0 = result.getData().toString();
                                    if (remove0.endsWith(".0")) {
                                        remove0 = remove0.substring(0, remove0.length() - 2);
                                    }
                                    // The label puts the date from TimeUtils.today before the
                                    // total, separated by a run of spaces.
                                    tv_dia_num_today.setText(TimeUtils.today() + "       今日累计：" + remove0);
                                }else{
                                    showToast(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
