/*
 * Loads its list straight from MainModel instead of through a presenter. loadData picks the
 * request by pageType, composes it with RxSchedulers.ioMain, and binds the subscription to
 * ON_DESTROY through AutoDispose, so it is disposed when the fragment is destroyed. A response
 * goes through showList to HomeZXListFragment.showPage, while onError and onComplete end the
 * refresh indicators. The page field is shared state: refresh and pull-down set it to 1, load-more
 * raises it, and an error lowers it again.
 */
package com.ralteno.ddc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.model.MainModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.BaseFragment;
import unnamed.HomeUserAdapter;
import unnamed.RxSchedulers;
import unnamed.UserManager;

/**
 * The "推荐" page of the home tab: the recommended users from MainModel.getHomeRecommentList,
 * paged, in the same rows as the other home lists; page type 3 is the same-city list
 * (MainModel.getSameCityList) of SameCityActivity.
 */
public class HomeFriendsRecommendFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout llNodata;
    public TextView tvNodataTxt;
    public Button btnRefresh;

    public HomeUserAdapter adapter;
    public List<BaseBean> dataList = new ArrayList<>();
    /**
     * One model instance serves every request this fragment makes.
     */
    public MainModel mainModel = new MainModel();
    public LoginBean loginBean;
    /**
     * Any value other than 3, including this default, loads the recommended list; initView
     * replaces it with the argument.
     */
    public int pageType = 0;
    public int page = 1;
    public int pageSize = 20;

    public static HomeFriendsRecommendFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        HomeFriendsRecommendFragment fragment = new HomeFriendsRecommendFragment();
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

        loginBean = UserManager.getCurrentLoginInfo();
        adapter = new HomeUserAdapter(dataList);
        adapter.setData(dataList);
        // The position indexes the same dataList the adapter was given, so the clicked row's user
        // is the one passed to openChat.
        adapter.setClickListener(position -> HomeZXListFragment.openChat(getActivity(), dataList.get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Pull-down goes through refresh, whose null check always passes here because
        // refreshLayout is already set.
        HomeZXListFragment.setPaging(refreshLayout, this::refresh, () -> {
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
        // refreshLayout is assigned only in initView, so a call from HomeFragment before the view
        // is built returns without a request.
        if (refreshLayout == null) {
            return;
        }
        page = 1;
        loadData();
    }

    /**
     * The same paged body serves both endpoints; only the ternary below picks which one receives
     * it.
     */
    public final void loadData() {
        BaseModel body = HomeZXListFragment.pageModel(loginBean, page, pageSize);
        (pageType == 3 ? mainModel.getSameCityList(body) : mainModel.getHomeRecommentList(body))
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    // Nothing is kept here, because AutoDispose handles disposal at ON_DESTROY.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> result) {
                        // Runs on each emitted page; the indicators are ended later in onComplete.
                        showList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as the presenter-based lists: a failed load-more of page 3
                        // returns page to 2, so the next load-more retries 3.
                        if (page > 1) {
                            page--;
                        }
                        // With no presenter hideLoading, the error path has to end the indicators
                        // itself, or a failed pull-down would keep spinning.
                        HomeZXListFragment.finishRefresh(refreshLayout);
                    }

                    @Override
                    public void onComplete() {
                        // An Rx stream ends with either onError or onComplete, so between them the
                        // indicators are always ended after a subscription terminates.
                        HomeZXListFragment.finishRefresh(refreshLayout);
                    }
                });
    }

    /**
     * Called from onNext; the null check below protects a view that has already been torn down.
     */
    public final void showList(BaseObjectBean<List<BaseBean>> result) {
        // A null tvNodataTxt means the view is gone, and the result is dropped.
        if (result == null || tvNodataTxt == null) {
            return;
        }
        // The boolean result is unused, since this list has no header to update.
        HomeZXListFragment.showPage(result, page, dataList, adapter, llNodata, tvNodataTxt);
    }
}
