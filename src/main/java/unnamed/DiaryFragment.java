package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The diary tab of the main screen (fragment_diary): the tab form of DynamicListNewPersonActivity,
 * the diaries of the other sex ten a page in DynamicAdapter3, with pull-to-refresh and load-more.
 */
public class DiaryFragment extends BaseFragment {

    public DiaryFragmentBinding binding;
    public DynamicViewModel viewModel;
    public ArrayList<DynamicBean> dynamicList = new ArrayList<>();
    public DynamicAdapter3 adapter;
    public LoginBean loginBean;
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DiaryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        loginBean = UserManager.getCurrentLoginInfo();
        adapter = new DynamicAdapter3(dynamicList);
        adapter.setData(dynamicList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        viewModel = new DynamicViewModel();
        viewModel.getDynamicList().observe(getViewLifecycleOwner(), new BeanObserver<BaseObjectBean<ArrayList<DynamicBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<DynamicBean>> result) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (result.getStatus() != 200) {
                    return;
                }
                if (page == 1) {
                    dynamicList.clear();
                }
                if (result.getData() != null) {
                    dynamicList.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadDynamicList();
            }
        });
        loadDynamicList();
    }

    /**
     * Reloads the first page (pull-down, and the main screen's refresh icon of this tab).
     */
    public void refresh() {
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
        params.put("sign", SignUtils.sign("2" + loginBean.getAppUser().getId()));
        params.put("type", loginBean.getAppUser().getSex() == 2 ? 1 : 2);
        params.put("token", loginBean.getAppUser().getToken());
        params.put("userId", loginBean.getAppUser().getId());
        params.put("multimediaType", 3);
        viewModel.fetchDynamicList(params);
    }
}
