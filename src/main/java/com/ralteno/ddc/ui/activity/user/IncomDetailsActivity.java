/*
 * Shows the user's diamond records as a paged list. initView binds a DiamondAdapter to the shared
 * records list, observes IncomeViewModel's diamond LiveData and asks for page 1. Refresh, load
 * more and the empty view's button all go through loadDiamondPage with the current page. Each
 * answer arrives in showPage, which replaces the list on page 1, appends on later pages, and steps
 * page back when a later page fails.
 */
package com.ralteno.ddc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DiamondListBean;
import com.ralteno.ddc.ui.fragment.HomeZXListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import net.ibhkfvu.cxlv.R;

import unnamed.DiamondAdapter;
import unnamed.IncomeViewModel;

/**
 * 收益明细: the diamond records (appUserDiaConsRecord2), 20 per page, pull to refresh and load more.
 */
public class IncomDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public IncomeViewModel viewModel;
    /**
     * showPage clears and fills this same instance in place, then notifies the adapter it was
     * passed to.
     */
    public ArrayList<DiamondListBean> records = new ArrayList<>();
    public DiamondAdapter adapter;
    /** The page asked for last; page 1 replaces the list, later pages append. */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_incom_details;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("收益明细");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvNodataTxt.setText("暂无收益记录");

        adapter = new DiamondAdapter(records);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(IncomeViewModel.class);
        // Observing with this activity as owner ties delivery to its lifecycle; it is registered
        // before the first load so that answer reaches showPage.
        viewModel.getDiamondListLiveData().observe(this, this::showPage);

        // Refresh restarts at page 1 and load more moves to page + 1 before the answer arrives,
        // which is why showPage steps page back on failure.
        HomeZXListFragment.setPaging(refreshLayout, () -> {
            page = 1;
            viewModel.loadDiamondPage(page);
        }, () -> {
            page++;
            viewModel.loadDiamondPage(page);
        });
        viewModel.loadDiamondPage(page);
    }

    public final void showPage(BaseObjectBean<ArrayList<DiamondListBean>> result) {
        // Returns early when the refresh layout is gone or no result came.
        if (refreshLayout == null || result == null) return;
        // Both indicators are stopped because the answer does not say whether refresh or load more
        // asked for it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (result.getStatus() != 200) {
            showToast(result.getMsg());
            // Undoes the load-more increment. For example, if page 3 fails, page returns to 2 and
            // the next load more asks for 3 again. A failed page 1 stays at 1.
            if (page > 1) page--;
        } else {
            // Page 1 is a fresh start, so old rows are dropped before the new ones are added; a
            // null data list then leaves the list empty.
            if (page == 1) {
                records.clear();
            }
            if (result.getData() != null) {
                records.addAll(result.getData());
            }
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches, so a failed first load with no rows also shows the empty view and
        // its refresh button.
        llNodata.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Restarts from the first page, as pull to refresh does.
                page = 1;
                viewModel.loadDiamondPage(page);
                break;
        }
    }
}
