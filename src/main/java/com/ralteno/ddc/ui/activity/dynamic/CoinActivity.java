/*
 * Shows the paged list of coin records for one post and lets the user add coins to it. start packs
 * the post id, the other user's id and a starting total into the Intent, and initView reads them
 * back, creates the presenter, wires the shared list to the adapter and asks for page 1. loadList
 * builds a signed request from page and trendsId, and onDynamicListResult either replaces or
 * extends dynamicList depending on page. Tapping the coin row submits a fixed amount through
 * submitCoin, and a 200 reply in onDynamicResult reloads from page 1. The page and loadingMore
 * fields are shared by the refresh listener, the result callbacks and onError.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.DynamicAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.CommonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserActionManager;

public class CoinActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;

    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_coin_num)
    public TextView tvCoinNum;
    @BindView(R.id.recyclerView)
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

    @BindView(R.id.ll_toubi_layout)
    public LinearLayout llToubiLayout;

    /**
     * Used only to fill the header once in initView; list replies rewrite the header text directly
     * and leave this field alone.
     */
    public int coinNum = 0;
    public LoginBean loginBean;
    /**
     * 1-based page read by loadList; reset to 1 on refresh, raised by load-more and lowered again
     * when a later page fails.
     */
    public int page = 1;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place, each
     * time followed by notifyDataSetChanged.
     */
    public List<DynamicBean> dynamicList;
    /**
     * True between a load-more request and its reply or error; onError checks it to decide whether
     * to undo the page increment.
     */
    private boolean loadingMore;
    public DynamicAdapter adapter;
    public String trendsId;
    public String otherUserId;

    /**
     * Extra keys must match those read in initView, with the "trnds_id" key exactly as written
     * here; coinNum is only the starting header value.
     */
    public static void start(Context context, String trendsId, String otherUserId, int coinNum) {
        context.startActivity(new Intent(context, CoinActivity.class).putExtra("trnds_id", trendsId)
                .putExtra("otherUserId", otherUserId).putExtra("coin_num", coinNum));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bindings must be in place before initView or any callback reads a bound view.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("投币详情");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        // A missing coin_num extra falls back to 0, so the header then starts at 0.
        trendsId = getIntent().getStringExtra("trnds_id");
        otherUserId = getIntent().getStringExtra("otherUserId");
        coinNum = getIntent().getIntExtra("coin_num", 0);
        tvCoinNum.setText("共获得投币：" + coinNum + "钻石");

        // loginBean supplies the user id, token and signature input for the click handler,
        // loadList and submitCoin.
        loginBean = UserActionManager.getInstance().getLoginBean();
        //请求数据
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        //列表初始化
        dynamicList = new ArrayList<>();
        adapter = new DynamicAdapter(dynamicList);
        adapter.setData(dynamicList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh restarts from page 1, and load-more asks for the next page and marks
        // loadingMore so a failure can step back. For example, at page 2 a load-more requests 3,
        // and if onError fires, page returns to 2.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadingMore = true;
                loadList();
            }
        });

        loadList();

    }

    @OnClick({R.id.iv_top_back, R.id.ll_toubi_layout,R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_toubi_layout:
                //投币
                if (loginBean.getAppUser().getId().equals(otherUserId)) {
                    showToast("不能自己给自己投币哦！");
                    return;
                }

                // A stored "dashang_no_tis" value of 1 means the user chose to skip the
                // confirmation, so the fixed 20 is submitted directly. Any other value, including
                // the default 0, shows the dialog.
                int tishi = (int) UserManager.getValue("dashang_no_tis", 0);
                if (tishi == 1) {
                    submitCoin("20");
                } else {
                    //显示提示
                    DialogManager.getInstance().showActivityPriceDialog(CoinActivity.this, new DialogClickListener() {
                        @Override
                        public void onClick(DialogViewHolder viewHolder, View v, CustomDialog customDialog) {
                            switch (v.getId()) {
                                case R.id.iv_dialog_close:
                                    customDialog.dismiss();
                                    break;
                                case R.id.btn_dialog_sure:
                                    // Ticking the checkbox before confirming stores 1, so later
                                    // taps skip the dialog; closing through iv_dialog_close
                                    // submits nothing.
                                    CheckBox cbNoTis = viewHolder.getView(R.id.cb_no_tis);
                                    if (cbNoTis.isChecked()) {
                                        UserManager.putValue("dashang_no_tis", 1);
                                    }
                                    submitCoin("20");

                                    customDialog.dismiss();
                                    break;
                            }
                        }
                    });
                }

                break;
            case R.id.btn_refresh:
                // The empty-state retry button restarts from the first page.
                page = 1;
                loadList();
                break;
        }
    }



    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> resultData) {
        // A null title view means the bindings were cleared (unbind nulls it), so replies arriving
        // after that are dropped.
        if (tvTopTitle == null || resultData == null) {
            return;
        }
        // Status 200 counts as success, and the list reloads from page 1 so the new record and
        // total appear; any other status toasts the server message.
        if (resultData.getStatus() == 200) {
            page = 1;
            loadList();
        } else {
            showToast(resultData.getMsg());
        }
    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> resultData) {
        if (tvTopTitle == null || resultData == null) {
            return;
        }
        // Cleared as soon as any reply arrives, whatever its status.
        loadingMore = false;
        // View changes are posted to the main thread because the reply may be delivered on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultData.getStatus() == 200) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {

                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);

                        // The header total comes from the count field of the first record in each
                        // non-empty page and replaces the Intent value.
                        tvCoinNum.setText("共获得投币：" + resultData.getData().get(0).getCount() + "钻石");

                        // Page 1 replaces the whole list and later pages append, so two full pages
                        // of 20 leave 40 rows.
                        if (page == 1) {
                            dynamicList.clear();
                            dynamicList.addAll(resultData.getData());
                        } else {
                            dynamicList.addAll(resultData.getData());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page 1 swaps in the no-data view. An empty later page only
                        // shows a toast, and page keeps its raised value.
                        if (page == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            showToast("别拉了，我是有底线的哦！");
                        }
                    }
                } else {
                    // A failed status undoes a load-more step so the same page is asked for again;
                    // page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    showToast(resultData.getMsg());
                }
            }
        });

    }

    /**
     * trendsId selects the post, and page with the fixed page size of 20 chooses the slice. The
     * signature covers the user id alone. page is read at call time, so callers set it first.
     */
    public final void loadList(){
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setTrendsId(trendsId);
        model.setMobile(2);
        model.setPage(page);
        model.setPageSize(20);
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        presenter.getCoinList(model);

    }

    @Override
    public void onError(String msg) {
        // Only a pending load-more beyond page 1 rolls page back; a failed refresh keeps page 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers a call after bindings were cleared. Both refresh indicators are
        // stopped because either gesture may have started the request, and the loading dialog from
        // submitCoin is dismissed as well.
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            this.refreshLayout.finishRefresh();
            CommonUtils.dismissLoading();
        }
    }


    /**
     * num must be a decimal integer string, because Integer.parseInt throws NumberFormatException
     * otherwise; the callers here pass "20". Unlike loadList, this signature covers the user id
     * followed by trendsId, so ids "7" and "99" sign "799".
     */
    public final void submitCoin(String num) {

        // hideLoading dismisses this dialog.
        CommonUtils.showLoading(this,"正在投币...");
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()+trendsId));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        model.setTrendsId(trendsId);
        model.setPrice(Integer.parseInt(num));
        presenter.addCoin(model);
    }
}
