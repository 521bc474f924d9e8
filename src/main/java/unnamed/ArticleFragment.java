/*
 * Ties the article list to ArticleViewModel through LiveData. initView wires every observer and
 * listener, then loads page 1, and each view model request answers through one of the observed
 * results. The page field is shared by loadArticles, the paging callbacks and the list filler,
 * which reads it through a supplier. Likes go through two queues so each answer finds the row that
 * asked, and the form dialog is kept in articleForm so the add-article answer can close it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralteno.ddc.bean.ArticleModel;
import com.ralteno.ddc.bean.ArticleTypeBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.ui.fragment.HomeZXListFragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import net.ibhkfvu.cxlv.R;

/**
 * The article tab of the main screen (fragment_article): the articles from
 * ArticleViewModel.loadDynamics, twenty a page in ArticleAdapter, with pull-to-refresh and
 * load-more; ll_add_article writes one: its type from ArticleTypeDialog, then title, summary and text.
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
        // loginBean must be set before loadArticles or the form's send button runs, since both
        // read its user id and token.
        loginBean = UserManager.getCurrentLoginInfo();
        // The adapter and the page filler are given this same list object.
        adapter = new ArticleAdapter(articles);
        adapter.setData(articles);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ArticleViewModel();
        // answers to an earlier view model's requests never come here
        liked.clear();
        unliked.clear();
        // a row's like: like, or take the like back; the row changes when the backend agrees
        adapter.likeListener = (position, bean) -> {
            // Action 1 marks a row already liked, so a tap then takes the like back through
            // articleAction.
            if (bean.getAction() == 1) {
                unliked.add(bean);
                viewModel.articleAction(bean.getId(), 1);
            } else {
                liked.add(bean);
                viewModel.likeArticle(bean.getId(), 1);
            }
        };
        // The like answer is paired with action 1 and the take-back answer with action 0, and
        // onLiked writes that value into the row.
        viewModel.getArticleLikeResult().observe(getViewLifecycleOwner(), result -> onLiked(result, 1));
        viewModel.getArticleActionResult().observe(getViewLifecycleOwner(), result -> onLiked(result, 0));
        binding.container.findViewById(R.id.ll_add_article).setOnClickListener(v -> viewModel.loadArticleTypes());
        // A failed type request only shows its message. A successful one hands the types to a new
        // dialog, whose choice opens the form.
        viewModel.getArticleTypes().observe(getViewLifecycleOwner(), result -> {
            if (result.getStatus() != 200) {
                CommonUtils.showToast(result.getMsg());
                return;
            }
            ArticleTypeDialog dialog = new ArticleTypeDialog(getActivity());
            dialog.setArticles(result.getData());
            dialog.setListener(this::showArticleForm);
        });
        viewModel.getAddArticleResult().observe(getViewLifecycleOwner(), result -> {
            CommonUtils.showToast(result.getMsg());
            // The message is shown either way; only on success is the form closed and the list
            // reloaded from page 1.
            if (result.getStatus() == 200) {
                articleForm.dismiss();
                refresh();
            }
        });
        BeanObserver<BaseObjectBean<ArrayList<DynamicBean>>> filler = DiaryFragment.pageFiller(binding.refreshLayout, articles, adapter, () -> page);
        viewModel.getDynamics().observe(getViewLifecycleOwner(), result -> {
            // A failed load-more undoes its page++. For example, if page 3 fails, page goes back
            // to 2 and the next load-more asks for 3 again; a failed page 1 stays at 1.
            if (result.getStatus() != 200 && page > 1) {
                page--;
            }
            filler.onChanged(result);
        });
        // Pull-down reloads page 1. Load-more advances page before the request, and the dynamics
        // observer undoes that on failure.
        HomeZXListFragment.setPaging(binding.refreshLayout, this::refresh, () -> {
            page++;
            loadArticles();
        });
        loadArticles();
    }

    /** The form of the article being written. */
    public Dialog articleForm;

    public final void showArticleForm(ArticleTypeBean type) {
        View form = getLayoutInflater().inflate(R.layout.dialog_add_article, null);
        ((TextView) form.findViewById(R.id.tv_article_type)).setText(type.getArticleType());
        // The dialog is kept so the add-article observer can dismiss it after a successful send.
        articleForm = DialogUtils.showBottomDialog(form);
        // Each tap builds a new request from the fields' current trimmed text, so two taps send
        // the article twice.
        form.findViewById(R.id.tv_send).setOnClickListener(v -> {
            ArticleModel model = new ArticleModel();
            model.token = loginBean.getAppUser().getToken();
            model.sign = SignUtils.sign(loginBean.getAppUser().getId());
            // The installed version code is sent as a string, for example 12 becomes "12".
            model.appVersion = AppUtils.getVersionCode(getActivity()) + "";
            model.mobile = 2;
            model.article = model.new Article();
            model.article.articleType = type.getArticleType();
            model.article.headline = ((TextView) form.findViewById(R.id.et_headline)).getText().toString().trim();
            model.article.describe = ((TextView) form.findViewById(R.id.et_describe)).getText().toString().trim();
            model.article.content = ((TextView) form.findViewById(R.id.et_content)).getText().toString().trim();
            model.article.image1 = "";
            model.article.userId = loginBean.getAppUser().getId();
            viewModel.addArticle(model);
        });
    }

    /** The rows whose like, or whose taking back, awaits the backend's answer, in the order tapped. */
    public final ArrayDeque<DynamicBean> liked = new ArrayDeque<>(), unliked = new ArrayDeque<>();

    public final void onLiked(BaseObjectBean<?> result, int action) {
        // The oldest waiting row of the matching queue is taken, so answers pair with taps in the
        // order tapped. An answer with no waiting row is dropped.
        DynamicBean bean = (action == 1 ? liked : unliked).poll();
        if (bean == null) {
            return;
        }
        // On failure the row has already left its queue but keeps its old like state and count.
        if (result.getStatus() != 200) {
            CommonUtils.showToast(result.getMsg());
            return;
        }
        bean.setAction(action);
        // The count moves by one and never goes below zero: taking back a like on a row showing 0
        // leaves 0.
        bean.setLaudCount(Math.max(0, bean.getLaudCount() + (action == 1 ? 1 : -1)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the first page (pull-down, and the main screen's refresh icon of this tab).
     */
    public void refresh() {
        // Before initView has run there is no view model, so a refresh then does nothing.
        if (viewModel == null) {
            return;
        }
        page = 1;
        loadArticles();
    }

    public final void loadArticles() {
        // Each request asks for twenty rows of the current page, signed with the user's id and
        // carrying the token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("sign", SignUtils.sign(loginBean.getAppUser().getId()));
        params.put("token", loginBean.getAppUser().getToken());
        params.put("userId", loginBean.getAppUser().getId());
        viewModel.loadDynamics(params);
    }
}
