/*
 * Shows the current user's comment messages as a paged, pull-to-refresh list. initView builds the
 * list, adapter and presenter and asks for page 1. Refresh, load-more and the retry button all set
 * page and call loadData. The presenter answers through onDynamicListResult, which replaces or
 * appends to the shared list depending on page. hideLoading ends the refresh and load-more
 * animations once a request completes.
 */
package com.ralteno.ddc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.BaseBindingFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.CommentMsgAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UserManager;

public class FgCommentMsg extends BaseBindingFragment<DynamicPresenter> implements DynamicView {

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
    @BindView(R.id.tv_open_vip)
    public RoundTextView tvOpenVip;
    @BindView(R.id.ll_need_open_vip)
    public LinearLayout llNeedOpenVip;
    /**
     * Pages start at 1: page 1 replaces the list, and any higher page appends to it.
     */
    public int page = 1;
    /**
     * The adapter is given this same list instance, so results added in place show up after
     * notifyDataSetChanged.
     */
    public List<DynamicBean> dynamicList;
    public CommentMsgAdapter dynamicAdapter;
    public LoginBean loginBean;

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean) {

        // Results are dropped when the views are not bound or the response is null.
        if (tvNodataTxt == null || bean == null) {
            return;
        }

        // The DynamicView callback can serve several request kinds, so only responses tagged 15
        // are handled here and any others are ignored.
        if (bean.getTag() != 15)
            return;

        // Success needs status 200 and a non-empty list. An empty or failed page 1 shows the
        // no-data layout, while an empty later page only shows a toast.
        if (bean.getStatus() == 200
                && (bean.getData() != null && bean.getData().size() > 0)) {
            if (this.page == 1) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                this.dynamicList.clear();
                this.dynamicList.addAll(bean.getData());
            } else {
                dynamicList.addAll(bean.getData());
            }

            dynamicAdapter.notifyDataSetChanged();

        } else {
            if (this.page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText("没有找到相关数据哦！");
                refreshLayout.setVisibility(View.GONE);
            } else {
                CommonUtils.showToast("没有更多数据哦");
            }
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> bean) {
    }

    @Override
    public void hideLoading() {
        // Both animations are finished because the same callback ends either a refresh or a
        // load-more request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            CommonUtils.dismissLoading();
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    /**
     * pageType is stored in the fragment's arguments bundle under the key "pageType".
     */
    public static FgCommentMsg newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgCommentMsg fragment = new FgCommentMsg();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {

        this.dynamicList = new ArrayList<>();
        // The login info is read once here and loadData takes the user id and token from it, so a
        // logged-in user must exist before the view is initialised.
        loginBean = UserManager.getCurrentLoginInfo();

        // The presenter is kept in the base class's binding field and attached to this fragment,
        // so results come back through the DynamicView callbacks.
        binding = new DynamicPresenter();
        binding.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dynamicAdapter = new CommentMsgAdapter(this.dynamicList);
        dynamicAdapter.setData(dynamicList);
        recyclerView.setAdapter(dynamicAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                FgCommentMsg.this.page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more raises page before requesting, for example from 1 to 2, so the next
                // result is appended.
                FgCommentMsg.this.page++;
                loadData();
            }
        });

        loadData();
    }


    public final void loadData() {
        BaseModel model = new BaseModel();
        // Each request is signed from the user id and carries the token, user id, version code, a
        // fixed mobile value of 2 and 20 items per page.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setAppVersion(AppUtils.getVersionCode(getActivity()));
        model.setMobile(2);
        model.setPageSize(20);
        model.setPage(page);
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        binding.getCommentMsg(model);

    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // The retry button restarts from page 1, so a successful result replaces the list and
        // hides the no-data layout.
        this.page = 1;
        loadData();
    }
}
