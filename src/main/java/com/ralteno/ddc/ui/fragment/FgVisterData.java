/*
 * Builds the list in initView, then loadData sends a page request through the UserPresenter, which
 * answers through the MvpView callbacks. hideLoading ends the refresh indicators, onError rolls
 * the page number back, and onListSuccess hands the page to HomeZXListFragment.showPage. The page,
 * pageType and dataList fields are shared state: pull-down and the retry button reset page to 1,
 * load-more raises it, and each response is shown against the page value current when it arrives.
 * initView has to run before loadData, because it creates the presenter and reads the login info
 * that every request needs.
 */
package com.ralteno.ddc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.activity.user.LookMeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.BaseBindingFragment;
import unnamed.MvpView;
import unnamed.UserManager;
import unnamed.UserPresenter;
import unnamed.VisitorListAdapter;

/**
 * One tab of LookMeActivity: pageType 1 lists who viewed me (visitor records, tag 50), 2 whom I
 * viewed (tag 51). The visitor list also carries the total and today's counts, which go to the
 * activity's header line.
 */
public class FgVisterData extends BaseBindingFragment<UserPresenter> implements MvpView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout llNodata;
    public TextView tvNodataTxt;
    public Button btnRefresh;

    public VisitorListAdapter adapter;
    /**
     * Handed to the adapter and filled in place by showPage, so the adapter only needs
     * notifyDataSetChanged after each page.
     */
    public List<BaseBean> dataList = new ArrayList<>();
    public LoginBean loginBean;
    public int pageType = 1;
    /**
     * One-based number of the page being requested, read by pageModel and again by showPage to
     * decide between replacing and appending.
     */
    public int page = 1;
    public int pageSize = 20;

    public static FgVisterData newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgVisterData fragment = new FgVisterData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View rootView) {
        // Only newInstance puts this argument in place.
        pageType = getArguments().getInt("pageType");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        llNodata = rootView.findViewById(R.id.ll_nodata);
        tvNodataTxt = rootView.findViewById(R.id.tv_nodata_txt);
        btnRefresh = rootView.findViewById(R.id.btn_refresh);

        // attachView makes this fragment the target of the presenter's callbacks, so it has to
        // happen before the first loadData.
        binding = new UserPresenter();
        binding.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();

        adapter = new VisitorListAdapter(dataList);
        adapter.setData(dataList);
        // The "查看" tag is shown on the visitor list only.
        adapter.viewMode = pageType;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Shared by pull-down and the retry button, so both restart from page 1 and replace the
        // list.
        Runnable firstPage = () -> {
            page = 1;
            loadData();
        };
        HomeZXListFragment.setPaging(refreshLayout, firstPage, () -> {
            // The page is raised before the request, and onError lowers it again if the request
            // fails.
            page++;
            loadData();
        });
        btnRefresh.setOnClickListener(v -> firstPage.run());
        loadData();
    }

    public final void loadData() {
        // Carries page, rows and the signed user id and token; pageType only chooses which
        // presenter call receives it.
        BaseModel body = HomeZXListFragment.pageModel(loginBean, page, pageSize);
        if (pageType == 1) {
            binding.loadRecordData(body);
        } else {
            binding.loadSeeRecordData(body);
        }
    }

    @Override
    public void hideLoading() {
        HomeZXListFragment.finishRefresh(refreshLayout);
    }

    @Override
    public void onError(String msg) {
        // Only a load-more takes page above 1, so a failure there undoes the raise. For example,
        // page 3 becomes 2 again, and the next load-more asks for 3 again. A failed first page
        // stays at 1.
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
        // showPage returns true only for a non-empty page with status 200, so get(0) has a row.
        // The counts come from the first row of the page just shown, so a load-more page also
        // refreshes the header.
        if (HomeZXListFragment.showPage(result, page, dataList, adapter, llNodata, tvNodataTxt)
                && pageType == 1 && getActivity() instanceof LookMeActivity) {
            BaseBean first = result.getData().get(0);
            ((LookMeActivity) getActivity()).updateVisitCount(first.getCount(), first.getTodayCount());
        }
    }
}
