package com.ralteno.ddc.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.model.UserModel;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.BaseBindingFragment;
import unnamed.DialogManager;
import unnamed.HomeUserAdapter;
import unnamed.MvpView;
import unnamed.RxSchedulers;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

/**
 * A paged user list of the home tab: pageType 1 is "喜欢", 2 is "新人". The page type goes to the
 * server as the list's sort type.
 */
public class HomeZXListFragment extends BaseBindingFragment<UserPresenter> implements MvpView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout llNodata;
    public TextView tvNodataTxt;
    public Button btnRefresh;

    public HomeUserAdapter adapter;
    public List<BaseBean> dataList = new ArrayList<>();
    public LoginBean loginBean;
    public int pageType = 1;
    public int page = 1;
    public int pageSize = 20;

    public static HomeZXListFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        HomeZXListFragment fragment = new HomeZXListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View rootView) {
        pageType = getArguments().getInt("pageType");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        llNodata = rootView.findViewById(R.id.ll_nodata);
        tvNodataTxt = rootView.findViewById(R.id.tv_nodata_txt);
        btnRefresh = rootView.findViewById(R.id.btn_refresh);

        binding = new UserPresenter();
        binding.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();

        adapter = new HomeUserAdapter(dataList);
        adapter.setData(dataList);
        adapter.setClickListener(position -> openChat(getActivity(), dataList.get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setPaging(refreshLayout, this::refresh, () -> {
            page++;
            loadData();
        });
        btnRefresh.setOnClickListener(v -> refresh());
        loadData();
    }

    /**
     * Reloads the first page; HomeFragment calls it whenever the home tab is shown. Before the view
     * exists it does nothing.
     */
    public void refresh() {
        if (refreshLayout == null) {
            return;
        }
        page = 1;
        loadData();
    }

    public final void loadData() {
        BaseModel body = pageModel(loginBean, page, pageSize);
        body.setSortType(pageType);
        binding.loadUserList(body);
    }

    @Override
    public void hideLoading() {
        finishRefresh(refreshLayout);
    }

    @Override
    public void onError(String msg) {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {
        // A null tvNodataTxt means the view is gone, and the result is dropped.
        if (result == null || tvNodataTxt == null) {
            return;
        }
        if (showPage(result, page, dataList, adapter, llNodata, tvNodataTxt)) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The chat button of a woman's row (HomeUserAdapter's click listener, also
     * HomeFriendsRecommendFragment's): the contact dialog when the global config's isPopup is 1,
     * else the chat with that user. While the button reads "打招呼" she greets first (firstSayHello);
     * the greeting's time is kept under the key the row reads, so it then reads "私信".
     */
    public static void openChat(Activity activity, BaseBean user) {
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
            DialogManager.getInstance().showContactDialog((BaseActivity) activity);
        } else if (UserManager.getCurrentGlobalInfo().isVipBistro != 2 && UserManager.getLong("say_hi_to_" + user.getUserId(), 0) == 0) {
            LoginBean me = UserManager.getCurrentLoginInfo();
            BaseModel model = new BaseModel();
            model.setUserId(me.getAppUser().getId());
            model.setOtherId(user.getUserId());
            model.setToken(me.getAppUser().getToken());
            model.setSign(SignUtils.sign(me.getAppUser().getId() + user.getUserId()));
            new UserModel().firstSayHello(model).compose(RxSchedulers.ioMain()).subscribe(result -> {
                CommonUtils.showToast(result.getMsg());
                if (result.getStatus() == 200) {
                    UserManager.putValue("say_hi_to_" + user.getUserId(), System.currentTimeMillis());
                }
                ChartActivity.startChat(activity, user.getUserId(), user.getNick(), "0", "");
            }, e -> CommonUtils.showToast(e.getMessage()));
        } else {
            ChartActivity.startChat(activity, user.getUserId(), user.getNick(), "0", "");
        }
    }

    /**
     * Pull-down runs firstPage, load-more nextPage (also FgVisterData's, HomeFriendsRecommendFragment's,
     * ArticleFragment's and DiaryFragment's lists).
     */
    public static void setPaging(SmartRefreshLayout refreshLayout, Runnable firstPage, Runnable nextPage) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                firstPage.run();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nextPage.run();
            }
        });
    }

    /** A page request of a user list: page, rows, and the user id, token and sign of loginBean. */
    public static BaseModel pageModel(LoginBean loginBean, int page, int pageSize) {
        BaseModel body = new BaseModel();
        body.setPage(page);
        body.setRows(pageSize);
        body.setUserId(loginBean.getAppUser().getId());
        body.setToken(loginBean.getAppUser().getToken());
        body.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        return body;
    }

    /** Ends the pull-down and load-more indicators, if the view is still there. */
    public static void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Shows one page of a paged user list (also FgVisterData's and HomeFriendsRecommendFragment's):
     * page 1 replaces the list, later pages append to it; an empty first page shows the no-data text.
     * Returns true when the page had users.
     */
    public static boolean showPage(BaseObjectBean<List<BaseBean>> result, int page, List<BaseBean> dataList,
            RecyclerView.Adapter<?> adapter, LinearLayout llNodata, TextView tvNodataTxt) {
        if (result.getStatus() == 200 && result.getData() != null && result.getData().size() > 0) {
            llNodata.setVisibility(View.GONE);
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(result.getData());
            adapter.notifyDataSetChanged();
            return true;
        }
        if (page == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(result.getStatus() == 200 ? "没有找到相关数据哦！" : result.getMsg());
        } else {
            CommonUtils.showToast(result.getStatus() == 200 ? "已加载全部数据" : result.getMsg());
        }
        return false;
    }
}
