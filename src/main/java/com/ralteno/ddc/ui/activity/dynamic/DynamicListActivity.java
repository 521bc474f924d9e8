/*
 * Shows one user's dynamics and handles deleting, liking, tipping and enrolling on their rows,
 * with every request going through DynamicPresenter. initView picks whose list to show, wires the
 * adapter's callbacks and the refresh/load-more callbacks, then loads page 1. Answers arrive in
 * onDynamicListResult and onDynamicResult, which act only on the tags they expect, so other
 * answers on the same view are ignored. The fields page and dynamicList are shared by the loader,
 * the result handler and the adapter. The pair enrolled/greeting carries state from enroll until
 * its answer arrives.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.ralteno.ddc.ui.fragment.HomeZXListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.DialogManager;
import unnamed.DynamicListAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.SignUtils;
import unnamed.UserActionManager;
import unnamed.UserManager;

/**
 * One user's dynamics (tag 13), 20 a page, with pull-to-refresh and load-more. A row opens the
 * dynamic; on my own list a row can be deleted (tag 14); others' rows can be liked.
 */
@Route(path = "/ui/dynamic/DynamicListActivity")
public class DynamicListActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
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

    /**
     * Read once in initView; every request takes the caller's id and token from it.
     */
    public LoginBean loginBean;
    /**
     * Whose dynamics are listed; the "user_id" extra, or mine without it.
     */
    public String userId;
    /**
     * The adapter is given this same list, so clearing or appending here followed by
     * notifyDataSetChanged updates the rows, and adapter positions index straight into it.
     */
    public List<DynamicBean> dynamicList = new ArrayList<>();
    public DynamicListAdapter adapter;
    /**
     * One-based; a result for page 1 replaces the list, any later page appends to it.
     */
    public int page = 1;

    public static void start(Context context, String userId) {
        context.startActivity(new Intent(context, DynamicListActivity.class).putExtra("user_id", userId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void initView() {
        loginBean = UserManager.getCurrentLoginInfo();
        userId = getIntent().getStringExtra("user_id");
        // Opened without the extra (for example by a route without parameters), the list is the
        // caller's own.
        if (userId == null) {
            userId = loginBean.getAppUser().getId();
        }
        // Decides both the title and whether rows offer delete (1) or not (0).
        boolean mine = userId.equals(loginBean.getAppUser().getId());
        tvTopTitle.setText(mine ? "我的动态" : "TA的动态");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        adapter = new DynamicListAdapter(dynamicList);
        adapter.setData(dynamicList);
        adapter.setShowDelete(mine ? 1 : 0);
        // The id is looked up at click time, so it follows the list as it stands after reloads.
        adapter.setOnItemClickListener((view, position) -> ARouter.getInstance()
                .build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", dynamicList.get(position).getId()).navigation());
        adapter.setDeleteListener(position -> CommonUtils.showConfirmDialog(this, "温馨提示", "您确定要删除该条动态么？", "取消", "删除", null,
                view -> deleteItem(position)));
        adapter.setLikeListener(this::like);
        adapter.setRewardListener(this::reward);
        adapter.setSignUpListener(this::enroll);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh resets to page 1; load-more advances the page before loading, e.g. from
        // 2 to 3.
        HomeZXListFragment.setPaging(refreshLayout, () -> {
            page = 1;
            loadList();
        }, () -> {
            page++;
            loadList();
        });
        loadList();
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                page = 1;
                loadList();
                break;
        }
    }

    public final void loadList() {
        BaseModel model = new BaseModel();
        model.setPage(page);
        model.setPageSize(20);
        model.setUserId(loginBean.getAppUser().getId());
        model.setOtherId(userId);
        model.setToken(loginBean.getAppUser().getToken());
        // Signs the caller's id followed by the listed user's id, e.g. ids "12" and "34" sign
        // "1234".
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + userId));
        model.setMobile(2);
        model.setAppVersion(AppUtils.getVersionCode(this));
        presenter.getTaTrends(model);
    }

    public final void deleteItem(int position) {
        CommonUtils.showLoading(this, "正在删除数据...");
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        // The order is the dynamic's id then the caller's id, the reverse of the order loadList
        // uses.
        model.setSign(SignUtils.sign(dynamicList.get(position).getId() + loginBean.getAppUser().getId()));
        model.setId(dynamicList.get(position).getId());
        model.setToken(loginBean.getAppUser().getToken());
        presenter.deleteDynamic(model);
    }

    /**
     * My own row opens who tipped it; another's is tipped 20 diamonds after the price dialog
     * (skipped once "don't remind me" was ticked), as DynamicListNewPersonActivity does.
     */
    public final void reward(int position) {
        DynamicBean bean = dynamicList.get(position);
        if (bean.getUserId().equals(loginBean.getAppUser().getId())) {
            CoinActivity.start(this, bean.getId(), bean.getUserId(), bean.getCoinNum());
        } else if ((int) UserManager.getValue("dashang_no_tis", 0) == 1) {
            donate(bean.getId());
        } else {
            DialogManager.getInstance().showActivityPriceDialog(this, (holder, view, dialog) -> {
                // Only the confirm button tips and stores the checkbox choice; any button closes
                // the dialog.
                if (view.getId() == R.id.btn_dialog_sure) {
                    if (((CheckBox) holder.getView(R.id.cb_no_tis)).isChecked()) {
                        UserManager.putValue("dashang_no_tis", 1);
                    }
                    donate(bean.getId());
                }
                dialog.dismiss();
            });
        }
    }

    /** The row whose user card was enrolled on last, and the greeting the chat then opens with. */
    public DynamicBean enrolled;
    public String greeting;

    /**
     * Enrolls on a user-card row as DynamicInfoActivity does: a greeting from the card's skill or a
     * random one, then the chat with the card's owner.
     */
    public final void enroll(int position) {
        // Kept in fields because the answer arrives later in onDynamicResult (tag 7), which marks
        // this row and opens the chat with this greeting; a second enroll before that answer
        // replaces both.
        enrolled = dynamicList.get(position);
        // Math.random() is in [0,1), so the cast gives an index from 0 to length-1, e.g. 0 to 4
        // for five greetings.
        greeting = TextUtils.isEmpty(enrolled.getMakeFiendSkill())
                ? DynamicInfoActivity.greetings[(int) (Math.random() * DynamicInfoActivity.greetings.length)]
                : "你好！你比较喜欢" + enrolled.getMakeFiendSkill() + "吗？我们可以一起交流一下么？";
        UserActionManager.fetchUserInfo(enrolled.getUserId(), null, true);
        CommonUtils.showLoading(this, "报名中...");
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        model.setCareId(enrolled.getUserId());
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + enrolled.getUserId()));
        presenter.register(model);
    }

    public final void donate(String trendsId) {
        CommonUtils.showLoading(this, "正在投币...");
        BaseModel model = new BaseModel();
        // Signs the caller's id followed by the dynamic's id; the amount sent is always 20.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + trendsId));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        model.setTrendsId(trendsId);
        model.setPrice(20);
        presenter.addCoin(model);
    }

    /**
     * Likes the row, or takes the like back when it is already liked.
     */
    public final void like(int position) {
        DynamicBean bean = dynamicList.get(position);
        // The caller's own rows are refused before any request.
        if (loginBean.getAppUser().getId().equals(bean.getUserId())) {
            showToast("自己不能给自己点赞哦！");
            return;
        }
        // An action of 1 means the caller has already liked this row.
        boolean liked = bean.getAction() == 1;
        UserActionManager.ActionCallback callback = new UserActionManager.ActionCallback() {
            @Override
            public void onSuccess() {
                bean.setAction(liked ? 0 : 1);
                // Toggles the row locally and clamps the count at zero, e.g. a liked row showing 0
                // stays at 0 instead of going to -1.
                bean.setLaudCount(Math.max(0, bean.getLaudCount() + (liked ? -1 : 1)));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                // A failure applies the same local toggle as a success; only onError leaves the
                // row unchanged.
                onSuccess();
            }

            @Override
            public void onError() {
            }
        };
        // A liked row goes through sendTrendsAction, an unliked one through sendTrendsReply, both
        // with "1".
        if (liked) {
            UserActionManager.sendTrendsAction(bean.getId(), "1", callback);
        } else {
            UserActionManager.sendTrendsReply(bean.getId(), "1", callback);
        }
    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean) {
        // Ignored once the views are unbound (tvNodataTxt null) or when the answer is not the list
        // answer.
        if (bean == null || tvNodataTxt == null || bean.getTag() != 13) {
            return;
        }
        // A failed load hides the list and shows the server's message in the empty view, even on a
        // load-more.
        if (bean.getStatus() != 200) {
            refreshLayout.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(bean.getMsg());
            return;
        }
        // A null data payload appends nothing, so a load-more past the last page leaves the list
        // as it was.
        if (page == 1) {
            dynamicList.clear();
        }
        if (bean.getData() != null) {
            dynamicList.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        // Emptiness is judged on the whole list, so an empty later page still shows the earlier
        // rows.
        boolean empty = dynamicList.isEmpty();
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        llNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            tvNodataTxt.setText("还没有动态哦!");
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> bean) {
        // Dispatches on the tag: 7 is enrolling, 12 is tipping, 14 is deleting; any other tag
        // falls through to the final check and returns.
        if (bean != null && tvNodataTxt != null && bean.getTag() == 7) {
            if (bean.getStatus() == 200) {
                CommonUtils.showToast("报名成功");
                // Relies on enrolled having been set by enroll before this answer arrives.
                enrolled.setIsEnroll(1);
                adapter.notifyDataSetChanged();
                ChartActivity.start(this, enrolled.getUserId(), enrolled.getNick(), "0", greeting);
            } else {
                CommonUtils.showToast(bean.getMsg());
            }
            return;
        }
        if (bean != null && tvNodataTxt != null && bean.getTag() == 12) {
            if (bean.getStatus() == 200) {
                CommonUtils.showToast("打赏成功");
                // A successful tip reloads from page 1, so only the first 20 rows remain once the
                // answer comes.
                page = 1;
                loadList();
            } else if (bean.getStatus() == 405) {
                CommonUtils.showConfirmDialog(this, "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null,
                        view -> ARouter.getInstance().build("/ui/user/GifListActivity").navigation());
            } else {
                CommonUtils.showToast(bean.getMsg());
            }
            return;
        }
        if (bean == null || tvNodataTxt == null || bean.getTag() != 14) {
            return;
        }
        if (bean.getStatus() == 200) {
            showToast("删除成功");
            // After a delete the list is reloaded from page 1 rather than removing the row
            // locally.
            page = 1;
            loadList();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void hideLoading() {
        // Ends the refresh or load-more animation as well as the loading dialog, so both stop
        // whichever request finished.
        HomeZXListFragment.finishRefresh(refreshLayout);
        CommonUtils.dismissLoading();
    }

    @Override
    public void onError(String error) {
        // The toast is shown only while the views are bound; page keeps whatever value loadList
        // was called with.
        if (tvNodataTxt != null) {
            showToast("加载失败");
        }
    }
}
