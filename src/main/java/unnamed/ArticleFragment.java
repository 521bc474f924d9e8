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
 * The article tab of the main screen (fragment_article): the articles from
 * ArticleViewModel.loadDynamics, twenty a page in ArticleAdapter, with pull-to-refresh and
 * load-more.
 */
public class ArticleFragment extends BaseFragment {

    public ArticleFragmentBinding binding;
    public ArticleViewModel viewModel;
    public ArrayList<DynamicBean> articles = new ArrayList<>();
    public ArticleAdapter adapter;
    public LoginBean loginBean;
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ArticleFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        loginBean = UserManager.getCurrentLoginInfo();
        adapter = new ArticleAdapter(articles);
        adapter.setData(articles);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ArticleViewModel();
        // a row's like: like, or take the like back; the row changes when the backend agrees
        adapter.likeListener = (position, bean) -> {
            liked = bean;
            if (bean.getAction() == 1) {
                viewModel.articleAction(bean.getId(), 1);
            } else {
                viewModel.likeArticle(bean.getId(), 1);
            }
        };
        viewModel.getArticleLikeResult().observe(getViewLifecycleOwner(), result -> onLiked(result, 1));
        viewModel.getArticleActionResult().observe(getViewLifecycleOwner(), result -> onLiked(result, 0));
        viewModel.getDynamics().observe(getViewLifecycleOwner(), DiaryFragment.pageFiller(binding.refreshLayout, articles, adapter, () -> page));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadArticles();
            }
        });
        loadArticles();
    }

    /** The row whose like was tapped last. */
    public DynamicBean liked;

    public final void onLiked(BaseObjectBean<?> result, int action) {
        if (result.getStatus() != 200) {
            AppUtils2.showToast(result.getMsg());
            return;
        }
        liked.setAction(action);
        liked.setLaudCount(Math.max(0, liked.getLaudCount() + (action == 1 ? 1 : -1)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the first page (pull-down, and the main screen's refresh icon of this tab).
     */
    public void refresh() {
        if (viewModel == null) {
            return;
        }
        page = 1;
        loadArticles();
    }

    public final void loadArticles() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("sign", SignUtils.sign(loginBean.getAppUser().getId()));
        params.put("token", loginBean.getAppUser().getToken());
        params.put("userId", loginBean.getAppUser().getId());
        viewModel.loadDynamics(params);
    }
}
