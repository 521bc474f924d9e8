/*
 * Shows one page type's list of people in a pull-to-refresh RecyclerView, loading it through
 * UserPresenter and taking the results through the MvpView callbacks. initView reads pageType from
 * the arguments, attaches the presenter, gives the shared dataList to the adapter and requests
 * page 1. Refresh resets page to 1 and load-more increments it before calling loadData.
 * onListSuccess replaces the list on page 1 or appends to it, and steps page back when a later
 * page fails. EventBus messages can trigger a reload, remove an entry or replace entries by id.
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

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.app.main.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtils;
import unnamed.BaseBindingFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.MvpView;
import unnamed.PersonListAdapter;
import unnamed.SignUtils;
import unnamed.UserActionManager;
import unnamed.UserPresenter;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Paged list of people for one pageType. Types 1 to 4 select the friend, follow, fans or blacklist
 * request; any other value sends no request.
 */
public class FgMyFriend extends BaseBindingFragment<UserPresenter> implements MvpView {

    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public PersonListAdapter adapter;
    public List<BaseBean> dataList;

    public int pageType = 1;
    public int page = 1;
    public int pageSize = 10;
    public LoginBean loginBean;

    /**
     * pageType reaches the fragment only through these arguments; initView reads them without a
     * check, so an instance not built here has null arguments and fails there.
     */
    public static FgMyFriend newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgMyFriend fragment = new FgMyFriend();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View rootView) {
        EventBus.getDefault().register(this);
        pageType = getArguments().getInt("pageType");
        binding = new UserPresenter();
        binding.attachView(this);
        dataList = new ArrayList<>();
        // The adapter gets the same list object that the fragment later clears and appends to, so
        // each change needs only notifyDataSetChanged to appear.
        adapter = new PersonListAdapter((ArrayList<BaseBean>) dataList, pageType);
        adapter.setData(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Must be read before loadData, which takes the user id, signed id and token from
        // loginBean.getAppUser(); without a login, loadData fails.
        loginBean = UserActionManager.getInstance().getLoginBean();
        loadData();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // refreshLayout is null once the binding has been unbound, so a late response does
        // nothing. Both indicators are finished because either a refresh or a load-more may be
        // running.
        if (refreshLayout != null) {
            CommonUtils.dismissLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String msg) {
        // Undoes the load-more increment so the next pull asks for the same page again; page never
        // drops below 1. Example: page 3 fails, page returns to 2, and the next load-more requests
        // 3.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {
        // A null tvNodataTxt means the views were unbound, so the result is ignored.
        if (result != null && tvNodataTxt != null) {
            if (result.getStatus() == 200) {
                if (result.getData() != null) {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Page 1 (first load, refresh or retry) replaces the whole list; any later
                    // page appends its rows after those already shown.
                    if (page == 1) {
                        if (dataList != null) {
                            dataList.clear();
                        }
                        dataList.addAll(result.getData());
                    } else {
                        dataList.addAll(result.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        CommonUtils.showToast("已加载全部数据");
                    }
                }
            } else {
                // For any other status, page 1 hides the list and shows the server message in the
                // empty panel. A later page toasts the message and steps page back, so a failed
                // page 4 leaves page at 3.
                if (page == 1) {
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(result.getMsg());
                } else {
                    CommonUtils.showToast(result.getMsg());
                    page--;
                }
            }
        }
    }

    /**
     * The page fetched depends only on the page field at call time; each request asks for pageSize
     * rows.
     */
    public final void loadData() {
        BaseModel body = new BaseModel();
        body.setPage(page);
        body.setRows(pageSize);
        body.setUserId(loginBean.getAppUser().getId());
        body.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        body.setToken(loginBean.getAppUser().getToken());
        // Each page type loads its list through its own request
        switch (pageType) {
            case 1:
                binding.loadMyFriend(body);
                break;
            case 2:
                binding.loadMyFollow(body);
                break;
            case 3:
                binding.loadMyFans(body);
                break;
            case 4:
                // PersonListAdapter's mode 4 rows are blocked users ("移除" takes one off the list)
                binding.loadBlackList(body);
                break;
        }
    }

    public static void reloadData(FgMyFriend fgMyFriend) {
        fgMyFriend.loadData();
    }

    public static int setPage(FgMyFriend fgMyFriend, int i) {
        fgMyFriend.page = i;
        return i;
    }

    /**
     * Post-increment: it returns the old page, so with page 2 it returns 2 and leaves page at 3.
     */
    public static int incrementPage(FgMyFriend fgMyFriend) {
        return fgMyFriend.page++;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTagid()) {
            // reload when the event targets this page type
            case 1721:
                // The message must be a non-null Integer, because comparing it with pageType
                // unboxes it.
                Integer otherTag = (Integer) event.getEventMsg();
                if (otherTag == pageType) {

                    CommonUtils.logDebug("11111111111111111");
                    // These checks make sure initView has run and the views are still bound; the
                    // reload uses the current page value.
                    if (tvNodataTxt != null && dataList != null) {
                        loadData();
                    }
                }
                break;
            // remove the item the event refers to
            case 1722:
                if (event.getEventMsg() != null) {
                    BaseBean baseBean = (BaseBean) event.getEventMsg();
                    if (baseBean.getOtherTag() == pageType) {
                        dataList.remove(baseBean.getAction());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            // replace the items that have the same id
            case 1720:
                if (event.getEventMsg() != null) {
                    BaseBean baseBean = (BaseBean) event.getEventMsg();
                    if (baseBean.getOtherTag() == pageType) {
                        if (dataList != null) {
                            for (int i = 0; i < dataList.size(); i++) {
                                // Every entry needs a non-null id for equals. Each entry with a
                                // matching id is replaced, with one adapter notification per
                                // replacement.
                                if (dataList.get(i).getId().equals(baseBean.getId())) {
                                    dataList.set(i, baseBean);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The retry button in the empty panel reloads whatever page is current.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        loadData();
    }
}
