/*
 * Searches users by a typed term and shows the results in a paged list with pull-to-refresh and
 * load-more. A search click or the refresh button resets page to 1 and calls requestSearch, which
 * builds a signed request and hands it to the presenter. onListSuccess receives the list result:
 * it replaces the shown items on page 1 and appends them on later pages. hideLoading stops both
 * refresh indicators. An empty first page swaps the list for a no-data panel that shows the
 * server's message.
 */
package com.ralteno.ddc.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.ViewAnimUtils;
import unnamed.AppUtils;
import unnamed.CommonUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.MvpView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserListAdapter;
import unnamed.UserPresenter;

public class UserSeachActivity extends BaseMvpActivity<UserPresenter> implements MvpView{

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_frist_layout)
    public LinearLayout llFristLayout;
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
    /**
     * Pages start at 1. A new search or refresh resets to 1, and load-more increments.
     * onListSuccess reads it to decide between replacing and appending.
     */
    public int page = 1;
    /**
     * This list is shared with the adapter; onListSuccess changes it in place and then notifies
     * the adapter.
     */
    public List<BaseBean> list;
    public UserListAdapter adapter;
    public LoginBean loginBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts the screen with no extras; this activity reads nothing from the intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,UserSeachActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_seach_layout;
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("用户搜索");
        // The presenter is created and attached here, so requestSearch works only after initView
        // has run.
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getCurrentLoginInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new UserListAdapter(list);
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestSearch();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent. If that page comes back
                // empty, the counter stays advanced, so the next load-more asks for the page after
                // it.
                page++;
                requestSearch();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Guarded because the views are nulled once the bindings are cleared, and this callback
        // may arrive after that.
        if(null!=refreshLayout){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            CommonUtils.dismissLoading();
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {
        // A response that arrives after the views are unbound is ignored.
        if(tvTopTitle==null){
            return;
        }
        if(null == bean){
            return;
        }
        // Only a 200 status with at least one item counts as results.
        if(bean.getStatus()==200&&bean.getData()!=null&&bean.getData().size()>0){
            llNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            if(page==1){
                list.clear();
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }else {
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        }else {
            // An empty later page leaves the shown list as it is; only an empty first page shows
            // the no-data panel.
            if(page==1){
                tvNodataTxt.setText(""+bean.getMsg());
                llNodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_refresh, R.id.iv_top_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                ViewAnimUtils.startClickAnimation(btnRefresh);
                if(TextUtils.isEmpty(etSearch.getText())){
                    showToast("搜索内容不能为空哦");
                    return;
                }
                page = 1 ;
                requestSearch();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_search:
                ViewAnimUtils.startClickAnimation(tvSearch);
                if(TextUtils.isEmpty(etSearch.getText())){
                    showToast("搜索内容不能为空哦");
                    return;
                }
                // The intro layout is hidden on the first search and stays hidden after that.
                if(llFristLayout.getVisibility()==View.VISIBLE){
                    llFristLayout.setVisibility(View.GONE);
                }
                page = 1 ;
                requestSearch();
                break;
        }
    }

    /**
     * Needs a logged-in user, because loginBean and its app user are dereferenced without checks.
     * The request asks for the current page with a page size of 20; the sign is computed from the
     * user id alone, and condi carries the raw search text.
     */
    public final void requestSearch(){
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppUtils.getVersionCode(this));
        baseModel.setMobile(2);
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setPage(page);
        baseModel.setPageSize(20);
        baseModel.setCondi(etSearch.getText().toString());
        presenter.searchUserList(baseModel);
    }
}
