/*
 * Shows a paged list of the signed-in user's diary posts with pull-to-refresh and load-more, and
 * handles the delete, chat and coin-reward actions on each item. initView first creates the view
 * model and its observer, then builds the shared dynamicList and the adapter, then requests page
 * 1. List results arrive in the observer, which replaces or appends to dynamicList depending on
 * page. Presenter results arrive in onDynamicResult, which picks a branch by tag. The handlers
 * share the fields page, position and trendsId, so they must be set before the request whose
 * result reads them.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.AudioPlayer;
import unnamed.BeanObserver;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.DialogClickListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.CustomDialog;
import unnamed.DiaryAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.DynamicViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UserManager;

public class DynamicListNewPersonActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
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
    @BindView(R.id.ll_random)
    public LinearLayout llRandom;
    @BindView(R.id.ll_release)
    public LinearLayout llRelease;
    /**
     * Backing list shared with the adapter. Rows change by mutating this instance and then calling
     * notifyDataSetChanged. initView casts it to ArrayList, so it has to stay an ArrayList.
     */
    public List<DynamicBean> dynamicList;
    public DiaryAdapter adapter;
    /**
     * Index of the item being rewarded. onReward sets it, and the tag 12 branch reads it to add
     * the coins to the right row.
     */
    public int position = 0;
    /**
     * Page numbers start at 1. When page is 1 a result replaces the list; any higher page appends
     * to it.
     */
    public int page = 1;
    public LoginBean loginBean;
    public String chatUserId = "";
    public String chatNick = "";
    /**
     * The tag 7 branch of onDynamicResult reads these to mark the enrolled item and open the chat
     * with this user, nick and extra.
     */
    public int enrollPosition = 0;
    public String chatExtra = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_new_person;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // DynamicListNewPersonActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared AudioPlayer so any playback stops once this screen is gone.
        AudioPlayer.getInstance().release();
    }
    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        // The back arrow and the no-data button both just close the screen. The empty-state button
        // leaves the screen rather than reloading.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                finish();
                break;
        }
    }
    public final void initListener() {
        llRandom.setOnClickListener(v -> DialogManager.getInstance().showSendDynamicDialog(this));
        llRelease.setOnClickListener(v -> {
            // If the gate returns false, the editor is not opened.
            if (!DialogManager.getInstance().canOpenChat(this)) {
                return;
            }
            Intent select = new Intent(this, AddDynamicActivity.class)
                    .putExtra(AddDynamicActivity.EXTRA_TYPE, 1);
            startActivity(select);
        });
    }
    @Override
    public void initView() {
        // Must run before loadDynamicList, because it creates viewModel; loading first would
        // dereference a null viewModel.
        observeDynamicList();
        initListener();
        tvTopTitle.setText("小狗日记");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // loadDynamicList, deleteItem and donate all call loginBean.getAppUser(), so it is set
        // before the first load.
        loginBean = UserManager.getCurrentLoginInfo();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        dynamicList = new ArrayList<>();
        adapter = new DiaryAdapter((ArrayList<DynamicBean>) dynamicList);
        adapter.setData(dynamicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page back to 1 makes the result replace the list. onLoadMore increments
                // page so the next result is appended instead.
                page = 1;
                loadDynamicList();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadDynamicList();
            }
        });
        loadDynamicList();
        adapter.setDeleteListener(new DiaryAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The item is deleted only after the user taps the confirm button in the dialog.
                CommonUtils.showConfirmDialog(DynamicListNewPersonActivity.this, "温馨提示", "您确定要删除该条日记么？", "取消", "删除", null, view -> deleteItem(position));
            }
        });
        adapter.setChatListener(new DiaryAdapter.OnChatListener() {
            @Override
            public void onChat(DynamicBean bean) {
                ChartActivity.start(DynamicListNewPersonActivity.this, bean.getUserId(), bean.getNick(), "0", "");
            }
        });
        adapter.setItemListener(new DiaryAdapter.OnItemListener() {
        });
        adapter.setRewardListener(new DiaryAdapter.OnRewardListener() {
            @Override
            public void onReward(int position) {
                // When the global config's popup flag is 1, the contact dialog replaces the whole
                // reward flow, whoever owns the post.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogManager.getInstance().showContactDialog(DynamicListNewPersonActivity.this);
                } else {
                    // On the user's own post this opens CoinActivity with the post's id, owner and
                    // coin count instead of tipping.
                    if (dynamicList.get(position).getUserId().equals(loginBean.getAppUser().getId())) {
                        CoinActivity.start(DynamicListNewPersonActivity.this, dynamicList.get(position).getId(),
                                dynamicList.get(position).getUserId(), dynamicList.get(position).getCoinNum());
                    } else {
                        // Saved so the later result can update this row; position here shadows the
                        // field, hence the qualified assignment.
                        trendsId = dynamicList.get(position).getId();
                        DynamicListNewPersonActivity.this.position = position;
                        // The confirm dialog is skipped once the user ticked "don't ask again"
                        if ((int) UserManager.getValue("dashang_no_tis", 0) == 1) {
                            // Once the flag is 1 the tip of 20 goes through at once. For example,
                            // ticking the box in showDonateDialog skips the dialog on every later
                            // reward.
                            donate("20", trendsId);
                        } else {
                            showDonateDialog(dynamicList.get(position).getId());
                        }
                    }
                }
            }
        });
    }
    public final void loadDynamicList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        // The sign covers "2" followed by the user id. The type is 1 when sex is 2, otherwise 2.
        // Each request asks for 10 items.
        params.put("sign", SignUtils.sign("2" + loginBean.getAppUser().getId()));
        params.put("type", loginBean.getAppUser().getSex() == 2 ? 1 : 2);
        params.put("userId", loginBean.getAppUser().getId());
        params.put("multimediaType", 3);
        // The result comes back through the observer set up in observeDynamicList.
        viewModel.fetchDynamicList(params);
    }
    @Override
    public void hideLoading() {
        // refreshLayout is null once the bindings are cleared, so the indicators are not touched
        // after unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            CommonUtils.dismissLoading();
        }
    }
    @Override
    public void onError(String msg) {
    }
    public final void deleteItem(int position) {
        CommonUtils.showLoading(this, "正在删除数据...");
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        // Here the sign is the post id followed by the user id; donate signs them in the opposite
        // order.
        baseModel.setSign(SignUtils.sign(dynamicList.get(position).getId() + loginBean.getAppUser().getId()));
        baseModel.setId(dynamicList.get(position).getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.deleteDynamic(baseModel);
    }
    @Override
    public void showLoading() {
    }
    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> baseObjectBean) {
        // tvNodataTxt is cleared by unbind, so results that arrive after the views are gone are
        // dropped.
        if (tvNodataTxt == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The tag tells which request this result answers: 7 enroll, 12 reward, 14 delete,
                // and 16 and 17 each open a chat with the returned user.
                switch (baseObjectBean.getTag()) {
                    case 7:
                        CommonUtils.showToast("报名成功");
                        dynamicList.get(enrollPosition).setIsEnroll(1);
                        adapter.notifyDataSetChanged();
                        ChartActivity.start(DynamicListNewPersonActivity.this, chatUserId, chatNick, "0", chatExtra);
                        break;
                    case 12:
                        if (baseObjectBean.getStatus() == 200) {
                            CommonUtils.showToast("打赏成功");
                            // Adds the same 20 that donate is called with, without refetching. For
                            // example, a coinNum of 40 shows as 60.
                            dynamicList.get(position).setCoinNum(dynamicList.get(position).getCoinNum() + 20);
                            adapter.notifyDataSetChanged();
                        } else if (baseObjectBean.getStatus() == 405) {
                            // Status 405 offers a dialog that routes to the recharge screen.
                            CommonUtils.showConfirmDialog(DynamicListNewPersonActivity.this, "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null, view -> ARouter.getInstance().build("/ui/user/GifListActivity").navigation());
                        } else {
                            CommonUtils.showToast(baseObjectBean.getMsg());
                        }
                        break;
                    case 14:
                        if (baseObjectBean.getStatus() == 200) {
                            showToast("删除成功");
                            // Rather than removing the row at its index, the list reloads page 1,
                            // which replaces the whole list.
                            page = 1;
                            loadDynamicList();
                        } else {
                            showToast(baseObjectBean.getMsg());
                        }
                        break;
                    case 16:
                        if (baseObjectBean.getData() != null) {
                            ChartActivity.start(DynamicListNewPersonActivity.this, baseObjectBean.getData().getUserId(), baseObjectBean.getData().getNick(), "0", "");
                        } else {
                            CommonUtils.showToast("没有瞄到哦，再瞄一次试试");
                        }
                        break;
                    case 17:
                        if (baseObjectBean.getData() != null) {
                            ChartActivity.start(DynamicListNewPersonActivity.this, baseObjectBean.getData().getUserId(), baseObjectBean.getData().getNick(), "0", "");
                        } else {
                            CommonUtils.showToast("没有瞄到哦，再瞄一次试试");
                        }
                        break;
                }
            }
        });
    }
    public String trendsId;
    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> baseObjectBean) {
        if (tvNodataTxt == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseObjectBean.getStatus() == 200) {
                    if (baseObjectBean.getData() != null && baseObjectBean.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                        // Page 1 clears the list and then adds the items; any other page only
                        // appends.
                        if (page == 1) {
                            if (dynamicList != null) {
                                dynamicList.clear();
                            }
                            dynamicList.addAll(baseObjectBean.getData());
                        } else {
                            dynamicList.addAll(baseObjectBean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("还没有日记哦!");
                            btnRefresh.setText("在看看其他内容");
                        }
                    }
                } else {
                    // A non-200 status hides the list and shows the server's message in the
                    // empty-state view.
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(baseObjectBean.getMsg());
                }
            }
        });
    }
    public DynamicViewModel viewModel;
    public final void observeDynamicList() {
        viewModel = new DynamicViewModel();
        viewModel.getDynamicList().observe(this, new BeanObserver<BaseObjectBean<ArrayList<DynamicBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<DynamicBean>> baseObjectBean) {
                // Stops both indicators before the status checks, so the spinner ends even on an
                // error or an empty page.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (baseObjectBean.getStatus() == 200) {
                    if (baseObjectBean.getData() != null && baseObjectBean.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                        if (page == 1) {
                            if (dynamicList != null) {
                                dynamicList.clear();
                            }
                            dynamicList.addAll(baseObjectBean.getData());
                        } else {
                            dynamicList.addAll(baseObjectBean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page after the first changes nothing, so the items already
                        // loaded stay visible.
                        if (page == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                            tvNodataTxt.setText("还没有日记哦!");
                            btnRefresh.setText("在看看其他内容");
                        }
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(baseObjectBean.getMsg());
                }
            }
        });
    }
    public final void showDonateDialog(String trendsId) {
        DialogManager.getInstance().showActivityPriceDialog(this, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder viewHolder, View clickView, CustomDialog dialog) {
                switch (clickView.getId()) {
                    case R.id.btn_dialog_sure:
                        // Saving the flag makes onReward skip this dialog from then on.
                        if (((CheckBox) viewHolder.getView(R.id.cb_no_tis)).isChecked()) {
                            UserManager.putValue("dashang_no_tis", 1);
                        }
                        // The dialog always tips the fixed amount of 20 for the post id passed in.
                        donate("20", trendsId);
                        dialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }
    public final void donate(String price, String trendsId) {
        CommonUtils.showLoading(this, "正在投币...");
        BaseModel baseModel = new BaseModel();
        // Signs the user id followed by trendsId.
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + trendsId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAppVersion(AppUtils.getVersionCode(this));
        baseModel.setMobile(2);
        baseModel.setTrendsId(trendsId);
        // Integer.parseInt throws NumberFormatException on non-numeric text; both callers pass
        // "20".
        baseModel.setPrice(Integer.parseInt(price));
        presenter.addCoin(baseModel);
    }
}
