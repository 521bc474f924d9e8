/*
 * Shows a two-column, paged grid of gifts and lets the user pick one or exchange it. The list
 * comes from one of two presenter requests, chosen by pageType. onSuccess hands each successful
 * page to the handler as a what-100 message. The handler fills or extends the adapter. With isSend
 * false, a tap returns the chosen gift to the hosting activity. With isSend true, a tap opens an
 * exchange dialog. sendGift posts a purchase built by buildGiftModel and reports the result
 * through GiftSendObserver. The fields page, adapter and loginBean are shared by the refresh
 * listener, the handler and the send path.
 */
package com.ralteno.ddc.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.BaseBindingFragment;
import unnamed.DialogManager;
import unnamed.GiftAdapter;
import unnamed.GiftExchangeCallback;
import unnamed.MvpView;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserActionManager;
import unnamed.UserPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FgGiftData extends BaseBindingFragment<UserPresenter> implements MvpView {
    public LoginBean loginBean;
    /**
     * Holds the price of the last gift sent successfully; GiftSendResultRunnable sets it and then
     * subtracts it from the diamond count.
     */
    public int selectedPrice = 0;
    /**
     * Recipient id and nickname, read from UserManager in initView; both default to an empty
     * string when unset.
     */
    public String targetId = "", targetNick = "";
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                LoginBean resBean = (LoginBean) msg.obj;
                if (resBean != null && resBean.getList() != null && resBean.getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    CommonUtils.log("listSize_dynamic==>" + resBean.getList().size());
                    // Page 1 means a fresh load or a pull-to-refresh, so the grid is rebuilt;
                    // later pages are appended.
                    if (page == 1) {
                        // The adapter and its click listener are created only once; later
                        // first-page loads reuse them through replaceData.
                        if (adapter == null) {
                            adapter = new GiftAdapter(resBean.getList(), recyclerView);
                            adapter.setPageType(pageType);
                            adapter.setOnItemClickListener((view, position) -> {
                                // In pick mode, the tapped gift is returned as the "gift" extra
                                // with RESULT_OK, and the activity closes.
                                if (!isSend) {
                                    Intent intent = new Intent();
                                    intent.putExtra("gift", (Serializable) adapter.getData().get(position));
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    String tipStr = "兑换礼物后将直接送出哦";
                                    String sureTxt = "兑换";
                                    // The dialog text depends on the user. For example, with 50
                                    // diamonds and a gift priced 80, the tip becomes the
                                    // insufficient-diamonds text and the button label becomes the
                                    // recharge label.
                                    if (UserActionManager.getInstance().getLoginBean().getAppUser().getDiamondNum() < adapter.getData().get(position).getPrice()) {
                                        tipStr = "您的钻石不足不能兑换当前礼物";
                                        sureTxt = "充值";
                                    }
                                    // This check runs after the diamond check and overwrites it. A
                                    // user with vipState below 2 who taps a gift with state 1 sees
                                    // the membership text, even when diamonds are also short.
                                    if (UserActionManager.getInstance().getLoginBean().getAppUser().getVipState() < 2 && adapter.getData().get(position).getState() == 1) {
                                        tipStr = "您还不是会员，不能兑换会员礼物";
                                        sureTxt = "成为会员";
                                    }
                                    DialogManager.getInstance().showGiftExchangeDialog((BaseActivity) getActivity(), adapter.getData().get(position), tipStr, sureTxt, new GiftExchangeCallback(FgGiftData.this, position));
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                        // This also runs right after the adapter is created, which passes the same
                        // list a second time.
                        adapter.replaceData(resBean.getList());
                    } else {
                        adapter.addData(resBean.getList());
                    }
                } else {
                    // An empty later page leaves the current items shown; the no-data layout
                    // appears only when the first page is empty.
                    if (page == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    public GiftAdapter adapter;
    /**
     * Selects the request in loadData: 1 loads the gift list and 3 loads the VIP gift list.
     */
    public int pageType = 1;
    public boolean isSend;
    /**
     * page is 1-based and changes through the refresh listener and the retry button; pageSize is
     * sent as the row count per request.
     */
    public int page = 1, pageSize = 10;

    /**
     * initView reads both values back from these arguments, so the fragment must be created
     * through this factory.
     */
    public static FgGiftData newInstance(int pageType, boolean isSend) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        args.putBoolean("isSend", isSend);
        FgGiftData fragment = new FgGiftData();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    /**
     * Despite its name, this stops the refresh and load-more animations on the layout.
     */
    @Override
    public void showLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String string) {

    }

    /**
     * The retry button on the no-data view reloads from the first page.
     */
    @OnClick({R.id.btn_refresh})
    public void onViewClicked() {
        page = 1;
        loadData();
    }

    @Override
    public void initView(View view) {
        pageType = getArguments().getInt("pageType");
        isSend = getArguments().getBoolean("isSend");
        loginBean = UserActionManager.getInstance().getLoginBean();
        // The presenter is stored in binding and attached to this fragment so that its results
        // arrive in onSuccess.
        binding = new UserPresenter();
        binding.attachView(this);
        targetId = (String) UserManager.getValue("chart_userId", "");
        targetNick = (String) UserManager.getValue("chart_usernick", "");
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh: restart from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            // load more: request the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more just advances the page; the handler then appends what comes back.
                page++;
                loadData();
            }
        });
        loadData();
    }

    /**
     * Any pageType other than 1 or 3 sends no request.
     */
    public final void loadData() {
        switch (pageType) {
            case 1:
                requestGiftList();
                break;
            case 3:
                requestGiftsForSend();
                break;
        }
    }

    public final void requestGiftList() {
        BaseModel baseModel = new BaseModel();
        baseModel.setRows(pageSize);
        baseModel.setPage(page);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        binding.loadGiftList(baseModel);
    }

    public final void requestGiftsForSend() {
        BaseModel baseModel = new BaseModel();
        baseModel.setRows(pageSize);
        baseModel.setPage(page);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        binding.loadVipGiftList(baseModel);
    }

    /**
     * A null tvNodataTxt means the views are not bound, so the result is dropped.
     */
    @Override
    public void onSuccess(BaseObjectBean<LoginBean> listBaseObjectBean) {
        if (tvNodataTxt == null) return;
        switch (listBaseObjectBean.getTag()) {
            // Tag 15 results are handed to the handler after 200 ms, and tag 151 results are
            // handed over at once. Both use what 100, so the UI work is the same.
            case 15:
                if (listBaseObjectBean != null && listBaseObjectBean.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = listBaseObjectBean.getData();
                    msg.what = 100;
                    handler.sendMessageDelayed(msg, 200);
                } else {
                    CommonUtils.log("msg===>" + listBaseObjectBean.getMsg() + "code==>" + listBaseObjectBean.getStatus());
                    CommonUtils.showToast("" + listBaseObjectBean.getMsg());
                    // On a failed status, the server message is shown both as a toast and in the
                    // no-data view.
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("" + listBaseObjectBean.getMsg());
                }
                break;
            case 151:
                if (listBaseObjectBean != null && listBaseObjectBean.getStatus() == 200) {
                    LoginBean resBean = listBaseObjectBean.getData();
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = resBean;
                    handler.sendMessage(msg);
                } else {
                    CommonUtils.log("msg===>" + listBaseObjectBean.getMsg() + "code==>" + listBaseObjectBean.getStatus());
                    CommonUtils.showToast(listBaseObjectBean.getMsg());
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("" + listBaseObjectBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    /**
     * Shows a loading dialog, then calls buyGift with the model's sign, token, gift, target, user
     * and nick. GiftSendObserver dismisses the dialog and applies the result.
     */
    @SuppressLint("AutoDispose")
    public final void sendGift(BaseModel baseModel) {
        CommonUtils.showLoading(getActivity(), "礼物发送中...");
        CommonUtils.log("getPrice1===>" + baseModel.getPrice());
        CommonUtils.log("getName1===>" + baseModel.getName());
        ApiClient.getInstance().getService()
                .buyGift(baseModel.getSign(), baseModel.getToken(), baseModel.getGiftId(), baseModel.getTargetId(), baseModel.getUserId(), baseModel.getNick())
                .subscribe(new GiftSendObserver(this, baseModel));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login bean on each resume, so later requests and the diamond subtraction
        // use the current user data.
        loginBean = UserActionManager.getInstance().getLoginBean();
    }

    /**
     * Packs one gift and the current recipient into a purchase request. The sign is computed from
     * the gift id, the user id and targetId, joined in that order.
     */
    public final BaseModel buildGiftModel(BaseBean gift) {
        BaseModel giftBean = new BaseModel();
        giftBean.setSign(SignUtils.sign(gift.getId() + loginBean.getAppUser().getId() + targetId));
        giftBean.setToken(loginBean.getAppUser().getToken());
        giftBean.setUserId(loginBean.getAppUser().getId());
        giftBean.setGiftId(gift.getId());
        giftBean.setName(gift.getName());
        giftBean.setPrice(gift.getPrice());
        giftBean.setImage(gift.getImage());
        giftBean.setTargetId(targetId);
        giftBean.setNick(targetNick);
        return giftBean;
    }
}
