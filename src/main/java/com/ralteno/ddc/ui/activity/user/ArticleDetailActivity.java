/*
 * Shows one article passed in as a DynamicBean and lets the user like it and read, like and reply
 * to its comments. Every action goes through ArticleViewModel. Each result LiveData observed in
 * initView updates the local article or comment list and redraws it through showCounts or the
 * adapter, without refetching the article. When the view is built it calls favoriteArticle, whose
 * success raises the shown read count, and loads page 1 of the comments. The comments list is
 * owned here and shared with CommentAdapter, so it is refilled in place.
 */
package com.ralteno.ddc.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.ArticleCommentBean;
import com.ralteno.ddc.bean.DynamicBean;

import java.util.ArrayList;

import net.ibhkfvu.cxlv.R;

import unnamed.ArticleViewModel;
import unnamed.CommentAdapter;

/**
 * One article, as ArticleAdapter opens it (extras article_index, article_id, article_data): its text,
 * its like, and its comments through ArticleViewModel and CommentAdapter. Opening it counts a read.
 */
@Route(path = "/ui/user/ArticleDetailActivity")
public class ArticleDetailActivity extends BaseActivity {

    public ArticleViewModel viewModel;
    public DynamicBean article;
    public String articleId;
    /**
     * Final and handed to the adapter, so reloads clear and refill this list instead of replacing
     * it.
     */
    public final ArrayList<ArticleCommentBean> comments = new ArrayList<>();
    public CommentAdapter adapter;
    public TextView tvLikeNum;
    public TextView tvScanNum;
    public ImageView ivLike;
    public EditText etContent;
    /** The comment a tap on its row picked to answer, or null for a comment on the article. */
    public ArticleCommentBean replyTo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView() {
        articleId = getIntent().getStringExtra("article_id");
        // The article is required: its headline and content are read right after this without a
        // null check.
        article = (DynamicBean) getIntent().getSerializableExtra("article_data");
        ((TextView) findViewById(R.id.tv_title)).setText("文章详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_article_title)).setText(article.getHeadline());
        ((TextView) findViewById(R.id.tv_article_desc)).setText(article.getContent());
        tvLikeNum = findViewById(R.id.tv_like_num);
        tvScanNum = findViewById(R.id.tv_scan_num);
        ivLike = findViewById(R.id.iv_article_like);
        etContent = findViewById(R.id.et_content);
        adapter = new CommentAdapter(comments);
        adapter.setData(comments);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showCounts();

        viewModel = new ArticleViewModel();
        viewModel.getCommentList().observe(this, bean -> {
            // A non-200 status or null data leaves the list already shown.
            if (bean.getStatus() == 200 && bean.getData() != null) {
                comments.clear();
                comments.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getAddCommentResult().observe(this, bean -> {
            showToast(bean.getMsg());
            if (bean.getStatus() == 200) {
                etContent.setText("");
                replyTo = null;
                etContent.setHint("说点什么...");
                // Only the stored comment count is raised, since showCounts does not display it;
                // the new comment appears once page 1 is reloaded.
                article.setCommentNum(article.getCommentNum() + 1);
                viewModel.loadComments(articleId, 1);
            }
        });
        viewModel.getArticleFavoriteResult().observe(this, bean -> {
            if (bean.getStatus() == 200) {
                // Each successful favoriteArticle reply adds one to the shown read count.
                article.setBrowseCount(article.getBrowseCount() + 1);
                showCounts();
            }
        });
        // A like result marks the article liked (action 1, count +1); an articleAction result
        // marks it not liked (action 0, count -1).
        viewModel.getArticleLikeResult().observe(this, bean -> onArticleLiked(bean.getStatus(), bean.getMsg(), 1));
        viewModel.getArticleActionResult().observe(this, bean -> onArticleLiked(bean.getStatus(), bean.getMsg(), 0));
        // likeComment and reportComment hand back the row's position as the data
        viewModel.getCommentActionResult().observe(this, bean -> onCommentLiked(bean.getStatus(), bean.getMsg(), bean.getData(), 1));
        viewModel.getCommentLikeResult().observe(this, bean -> onCommentLiked(bean.getStatus(), bean.getMsg(), bean.getData(), 0));

        // The current action picks the call: when it is 1 the tap goes to articleAction, otherwise
        // to likeArticle.
        ivLike.setOnClickListener(v -> {
            if (article.getAction() == 1) {
                viewModel.articleAction(articleId, 1);
            } else {
                viewModel.likeArticle(articleId, 1);
            }
        });
        adapter.likeListener = (position, comment) -> {
            if (comment.getAction() == 1) {
                // The row position travels with the request and comes back as the result data, so
                // onCommentLiked can find the comment.
                viewModel.reportComment(comment.getId(), 1, position);
            } else {
                viewModel.likeComment(comment.getId(), 1, position);
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            // The adapter position is turned into a list index with getDataPosition before
            // indexing comments.
            replyTo = comments.get(adapter.getDataPosition(position));
            etContent.setHint("回复" + replyTo.getNick());
        });
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入评论内容");
                return;
            }
            // parentId names the comment answered, superId its thread's first comment ("0" for neither)
            String parentId = replyTo == null ? "0" : replyTo.getId();
            // Examples: replying to comment "12" whose superId is "0" sends parentId "12" and
            // superId "12"; replying to comment "15" whose superId is "12" sends "15" and "12";
            // with no reply target both are "0".
            viewModel.addComment(articleId, content, parentId, replyTo == null || "0".equals(replyTo.getSuperId()) ? parentId : replyTo.getSuperId());
        });
        // Both calls are made only after every observer above is registered, so no result is
        // missed.
        viewModel.favoriteArticle(articleId);
        viewModel.loadComments(articleId, 1);
    }

    public final void showCounts() {
        tvLikeNum.setText(String.valueOf(article.getLaudCount()));
        tvScanNum.setText(article.getBrowseCount() + "阅读");
        ivLike.setImageResource(article.getAction() == 1 ? R.mipmap.icon_article_like : R.mipmap.icon_article_like_normal);
    }

    public final void onArticleLiked(int status, String msg, int action) {
        if (status != 200) {
            showToast(msg);
            return;
        }
        article.setAction(action);
        // Clamped at zero. For example, un-liking with a count of 0 gives max(0, -1) = 0.
        article.setLaudCount(Math.max(0, article.getLaudCount() + (action == 1 ? 1 : -1)));
        showCounts();
    }

    public final void onCommentLiked(int status, String msg, Object position, int action) {
        // A reply whose data is not an Integer cannot name a row, so it is treated like a failed
        // status and only shows the message.
        if (status != 200 || !(position instanceof Integer)) {
            showToast(msg);
            return;
        }
        ArticleCommentBean comment = comments.get((Integer) position);
        comment.setAction(action);
        comment.setLaudCount(Math.max(0, comment.getLaudCount() + (action == 1 ? 1 : -1)));
        adapter.notifyDataSetChanged();
    }
}
