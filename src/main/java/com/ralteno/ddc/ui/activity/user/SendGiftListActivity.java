/*
 * Shows the current user's sent-gift records in a paged list that supports pull-to-refresh and
 * load-more. initView fills the title bar, reads the login info, attaches a UserPresenter and
 * requests page 1. The refresh layout's listener then resets or advances page and requests again
 * through loadData. Results come back through onListSuccess, which on the UI thread replaces the
 * list, appends to it, or shows the empty panel, and hideLoading stops both refresh animations.
 * loadData reads loginBean, so initView has to run before any request is made.
 */
package com.ralteno.ddc.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import java.util.List;

import net.ibhkfvu.cxlv.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.GiftRecordAdapter;
import unnamed.MvpView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.UserPresenter;

public class SendGiftListActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    /**
     * Stays null until the first non-empty result arrives; after that, page-1 results replace its
     * data and later pages are appended.
     */
    public GiftRecordAdapter adapter;

    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;

    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    /**
     * Set from UserManager in initView; loadData takes the app user's id and token from it for
     * every request.
     */
    public LoginBean loginBean;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;

    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    /**
     * Page numbers start at 1: a refresh resets to 1 and each load-more adds one, so after two
     * load-mores page is 3. pageSize is sent as rows on every request.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * This method, showLoading and onSuccess are left empty, so this screen shows no error message
     * or spinner of its own.
     */
    @Override
    public void onError(String str) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> baseObjectBean) {
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound with @BindView, because each lookup in the
        // binding is required.
        return R.layout.activity_send_gift;
    }

    @Override
    public void initView() {
        this.tvTopTitle.setText("送出的礼物");
        this.ivTopBack.setImageResource(R.mipmap.return_icon);
        this.ivTopBack.setVisibility(View.VISIBLE);
        this.loginBean = UserManager.getCurrentLoginInfo();
        // The presenter is created and attached before loadData runs, because loadData sends its
        // request through this.presenter.
        this.presenter = new UserPresenter();
        this.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ((UserPresenter) this.presenter).attachView(this);
        loadData();
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                SendGiftListActivity.this.page = 1;
                SendGiftListActivity.this.loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Page is advanced before the request is made; onListSuccess later reads page to
                // choose between appending and replacing.
                SendGiftListActivity.this.page++;
                SendGiftListActivity.this.loadData();
            }
        });
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> baseObjectBean) {
        // Unbinding sets the bound fields to null, so a null title means the views are gone and a
        // late response is dropped.
        if (this.tvTopTitle == null) {
            return;
        }
        // Only responses tagged 55 are handled; any other tag is ignored.
        if (baseObjectBean.getTag() == 55) {
            // The view updates are posted with runOnUiThread, which runs the task at once when
            // already on the main thread and otherwise queues it there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null list and an empty list are treated the same way, as no records.
                    if (baseObjectBean.getData() != null && ((List) baseObjectBean.getData()).size() > 0) {
                        SendGiftListActivity.this.llNodata.setVisibility(View.GONE);
                        if (SendGiftListActivity.this.page == 1) {
                            // The adapter is made on the first non-empty result.
                            // replaceData still runs afterwards, so refreshes and the first load
                            // take the same path.
                            if (SendGiftListActivity.this.adapter == null) {
                                SendGiftListActivity activity = SendGiftListActivity.this;
                                activity.adapter = new GiftRecordAdapter((List) baseObjectBean.getData(), activity.recyclerview);
                                SendGiftListActivity.this.recyclerview.setAdapter(SendGiftListActivity.this.adapter);
                            }
                            SendGiftListActivity.this.adapter.replaceData((List) baseObjectBean.getData());
                        } else if (SendGiftListActivity.this.adapter == null) {
                            SendGiftListActivity activity = SendGiftListActivity.this;
                            activity.adapter = new GiftRecordAdapter((List) baseObjectBean.getData(), activity.recyclerview);
                            activity.recyclerview.setAdapter(activity.adapter);
                        } else {
                            SendGiftListActivity.this.adapter.addData((List) baseObjectBean.getData());
                        }
                    } else if (SendGiftListActivity.this.page == 1) {
                        SendGiftListActivity.this.llNodata.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // The refresh layout may already be null after unbind. Both finish calls are made, so
        // whichever animation was running, refresh or load-more, ends.
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick method against this activity's content view.
        ButterKnife.bind(this);
    }

    /**
     * Only the back icon and the refresh button are handled here; tvTopRight is bound but has no
     * click action.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_refresh) {
            // The refresh button requests the current page again without resetting page to 1.
            loadData();
        } else if (id == R.id.iv_top_back) {
            finish();
        }
    }

    public final void loadData() {
        BaseModel model = new BaseModel();
        model.setPage(this.page);
        model.setRows(this.pageSize);
        // The sign is derived from the user id by SignUtils and sent together with that same id
        // and the token.
        model.setSign(SignUtils.sign(this.loginBean.getAppUser().getId()));
        model.setToken(this.loginBean.getAppUser().getToken());
        model.setUserId(this.loginBean.getAppUser().getId());
        this.presenter.loadSendGiftData(model);
    }
}
