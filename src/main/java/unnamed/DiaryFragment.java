/*
 * Shows a paged list of diary entries and lets the user chat with a writer, tip an entry, or post
 * one. initView must run first, because it sets loginBean, the adapter and viewModel that every
 * later call uses. Each request goes through loadDynamicList with the current page. The LiveData
 * observer rolls page back when a later page fails, then pageFiller stops the spinners and clears
 * or extends dynamicList before redrawing. A tip calls the coin endpoint directly and raises the
 * row's coin count locally on success.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralteno.ddc.base.BaseActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.fragment.HomeZXListFragment;
import com.ralteno.ddc.model.DynamicModel;
import com.ralteno.ddc.ui.activity.dynamic.AddDynamicActivity;
import com.ralteno.ddc.ui.activity.dynamic.CoinActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.ibhkfvu.cxlv.R;

/**
 * The diary tab of the main screen (fragment_diary): the tab form of DynamicListNewPersonActivity,
 * the diaries of the other sex ten a page in DiaryAdapter, with pull-to-refresh and load-more.
 */
public class DiaryFragment extends BaseFragment {

    public DiaryFragmentBinding binding;
    public DynamicViewModel viewModel;
    public ArrayList<DynamicBean> dynamicList = new ArrayList<>();
    public DiaryAdapter adapter;
    public LoginBean loginBean;
    /**
     * Page of the next or last request, starting at 1; refresh resets it, load-more raises it, and
     * a failed request for page 2 or later lowers it again.
     */
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DiaryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        loginBean = UserManager.getCurrentLoginInfo();
        // The adapter and pageFiller both work on dynamicList, so entries pageFiller adds to it
        // appear once notifyDataSetChanged runs.
        adapter = new DiaryAdapter(dynamicList);
        adapter.setData(dynamicList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // the jobs of DynamicListNewPersonActivity's list: chat with a row's writer, a quick diary,
        // a dynamic with media
        adapter.setChatListener(bean -> ChartActivity.start(getActivity(), bean.getUserId(), bean.getNick(), "0", ""));
        adapter.setRewardListener(this::reward);
        binding.llRandom.setOnClickListener(v -> DialogManager.getInstance().showSendDynamicDialog((BaseActivity) getActivity()));
        binding.llRelease.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddDynamicActivity.class)
                .putExtra(AddDynamicActivity.EXTRA_TYPE, 1)));
        viewModel = new DynamicViewModel();
        // The supplier reads the page field at each call, so the filler sees the value after any
        // rollback below, not the value when it was built.
        BeanObserver<BaseObjectBean<ArrayList<DynamicBean>>> filler = pageFiller(binding.refreshLayout, dynamicList, adapter, () -> page);
        viewModel.getDynamicList().observe(getViewLifecycleOwner(), result -> {
            // Rolling back before the filler runs makes the next load-more ask for the same page
            // again: a failure on page 3 sets page to 2, and the following load-more raises it
            // back to 3. Page 1 is never lowered.
            if (result.getStatus() != 200 && page > 1) {
                page--;
            }
            filler.onChanged(result);
        });
        HomeZXListFragment.setPaging(binding.refreshLayout, this::refresh, () -> {
            page++;
            loadDynamicList();
        });
        loadDynamicList();
    }

    /**
     * A row's tip, as DynamicListNewPersonActivity gives it: my own row opens who tipped it; another's
     * is tipped 20 diamonds after the price dialog (skipped once "don't remind me" was ticked).
     */
    public final void reward(int position) {
        DynamicBean bean = dynamicList.get(position);
        if (bean.getUserId().equals(loginBean.getAppUser().getId())) {
            CoinActivity.start(getActivity(), bean.getId(), bean.getUserId(), bean.getCoinNum());
        } else if ((int) UserManager.getValue("dashang_no_tis", 0) == 1) {
            donate(bean);
        } else {
            // The dialog is dismissed on every click it reports, but the opt-out flag is saved and
            // the tip is sent only for the confirm button.
            DialogManager.getInstance().showActivityPriceDialog((BaseActivity) getActivity(), (holder, view, dialog) -> {
                if (view.getId() == R.id.btn_dialog_sure) {
                    if (((CheckBox) holder.getView(R.id.cb_no_tis)).isChecked()) {
                        UserManager.putValue("dashang_no_tis", 1);
                    }
                    donate(bean);
                }
                dialog.dismiss();
            });
        }
    }

    @SuppressLint("CheckResult")
    public final void donate(DynamicBean bean) {
        BaseModel model = new BaseModel();
        // The sign covers the user id followed by the entry id, the same two values sent as userId
        // and trendsId.
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + bean.getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        model.setAppVersion(AppUtils.getVersionCode(getActivity()));
        model.setMobile(2);
        model.setTrendsId(bean.getId());
        // This price and the 20 added to the coin count on success must stay equal, or the row
        // shows a total the server does not have.
        model.setPrice(20);
        new DynamicModel().addCoin(model).compose(RxSchedulers.ioMain()).subscribe(result -> {
            if (result.getStatus() == 200) {
                CommonUtils.showToast("打赏成功");
                bean.setCoinNum(bean.getCoinNum() + 20);
                adapter.notifyDataSetChanged();
            } else if (result.getStatus() == 405) {
                // Status 405 shows a confirm dialog whose positive button navigates by ARouter
                // path; its cancel listener is null.
                CommonUtils.showConfirmDialog(getActivity(), "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null,
                        view -> ARouter.getInstance().build("/ui/user/GifListActivity").navigation());
            } else {
                CommonUtils.showToast(result.getMsg());
            }
        }, error -> CommonUtils.showToast("打赏失败"));
    }

    /**
     * Reloads the first page (pull-down, and the main screen's refresh icon of this tab).
     */
    public void refresh() {
        // viewModel is set in initView after loginBean, so this guard also keeps loadDynamicList
        // from running before loginBean exists, for example when the main screen refreshes this
        // tab before its view is built.
        if (viewModel == null) {
            return;
        }
        page = 1;
        loadDynamicList();
    }

    /**
     * The request of DynamicListNewPersonActivity.loadDynamicList, with my token.
     */
    public final void loadDynamicList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        // The sign is over "2" followed by the user id, not over the page, so it is the same for
        // every page.
        params.put("sign", SignUtils.sign("2" + loginBean.getAppUser().getId()));
        // A sex of 2 requests type 1; any other sex, including an unset value, requests type 2.
        params.put("type", loginBean.getAppUser().getSex() == 2 ? 1 : 2);
        params.put("token", loginBean.getAppUser().getToken());
        params.put("userId", loginBean.getAppUser().getId());
        params.put("multimediaType", 3);
        viewModel.fetchDynamicList(params);
    }

    /** The observer of a paged list of dynamics: ends the refresh, then refills (page 1) or extends the list. */
    static BeanObserver<BaseObjectBean<ArrayList<DynamicBean>>> pageFiller(SmartRefreshLayout refreshLayout, ArrayList<DynamicBean> list,
            BaseRecyclerAdapter<DynamicBean> adapter, java.util.function.IntSupplier page) {
        return new BeanObserver<BaseObjectBean<ArrayList<DynamicBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<DynamicBean>> result) {
                // Both spinners are stopped before the status check, so a failed request still
                // ends the pull or load-more animation.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (result.getStatus() != 200) {
                    return;
                }
                // Page 1 replaces the list and later pages append: a refresh returning 10 entries
                // leaves 10 rows, and a following page 2 with 4 entries makes 14. A null data
                // field adds nothing.
                if (page.getAsInt() == 1) {
                    list.clear();
                }
                if (result.getData() != null) {
                    list.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
            }
        };
    }
}
