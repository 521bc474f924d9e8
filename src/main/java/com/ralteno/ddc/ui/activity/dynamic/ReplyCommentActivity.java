/*
 * Shows one comment, passed in the launching intent, above a paged list of its replies, and lets
 * the user reply to it and like or dislike each reply. Each request is a BaseModel carrying the
 * signed-in user's id and token, a signature and the stored "dynamic_type" value, sent through
 * DynamicPresenter. Results come back told apart by tag: 2 for the reply list, 3 for a posted
 * reply, 4 and 5 for vote changes. The page field is shared by the refresh listener, loadComments
 * and onDynamicListResult, which replaces the list on page 1 and appends to it after that.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import com.alibaba.android.arouter.launcher.ARouter;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.adapter.HeaderReplyWrapper;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UserManager;
import unnamed.TimeUtils;
import unnamed.UserActionManager;

public class ReplyCommentActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.cv_header_tag)
    public CardView cvHeaderTag;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_sex_gril)
    public TextView tvUserSexGril;
    @BindView(R.id.tv_user_sex_boy)
    public TextView tvUserSexBoy;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_huifu)
    public TextView tvHuifu;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_send)
    public Button btnSend;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.ll_rp_tag)
    public LinearLayout llRpTag;
    @BindView(R.id.tv_diancai_num)
    public TextView tvDiancaiNum;
    @BindView(R.id.iv_diancai_icon)
    public ImageView ivDiancaiIcon;
    @BindView(R.id.tv_dianzan_num)
    public TextView tvDianzanNum;
    @BindView(R.id.iv_dianzan_icon)
    public ImageView ivDianzanIcon;

    /**
     * Comment being replied to; loadComments and submitReply dereference it, so it has to be set
     * before either runs.
     */
    public DynamicBean targetDynamic;

    /**
     * A value of 1 makes the next list result replace the list and higher values make it append;
     * refresh and every successful post or vote reset it, and load-more increments it.
     */
    public int page = 1;
    /**
     * Handed to replyAdapter via setDatas and mutated in place; handleVote indexes it by the
     * adapter's click position.
     */
    public List<DynamicBean> replyList;
    public HeaderReplyWrapper replyAdapter;
    public LoginBean loginBean;
    /**
     * Sent as a new reply's superId; stays "0" when there is no target comment.
     */
    public String parentId = "0";

    /**
     * The extra key must match the one initView reads back with getSerializableExtra and casts to
     * DynamicBean.
     */
    public static void start(Context context, DynamicBean bean) {
        context.startActivity(new Intent(context, ReplyCommentActivity.class).putExtra("pinglundata", bean));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through
        // ReplyCommentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void initView() {
        targetDynamic = (DynamicBean) getIntent().getSerializableExtra("pinglundata");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loginBean = UserActionManager.getInstance().getLoginBean();

        // Voting is offered on the listed replies only, so the header's vote counts and icons stay
        // hidden.
        tvDiancaiNum.setVisibility(View.GONE);
        tvDianzanNum.setVisibility(View.GONE);
        ivDiancaiIcon.setVisibility(View.GONE);
        ivDianzanIcon.setVisibility(View.GONE);

        // The presenter and loginBean must be ready before setupViews, because it ends by calling
        // loadComments, which sends through the presenter and reads the user's id and token.
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        setupViews();
    }

    /**
     * Requests page number page with 20 replies per page; the signature covers the user id
     * followed by the target id, e.g. user 12 and comment "34" sign "1234".
     */
    public final void loadComments() {
        int typess = (int) UserManager.getValue("dynamic_type", 0);
        BaseModel baseModel = new BaseModel();
        baseModel.setPageSize(20);
        baseModel.setPage(page);
        baseModel.setAppVersion(AppUtils.getVersionCode(this));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + targetDynamic.getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setCommontId(targetDynamic.getId());
        baseModel.setType(typess + "");
        baseModel.setCommentId(targetDynamic.getId());
        presenter.getDynamicCommentData(baseModel);
    }

    @OnClick({R.id.iv_close, R.id.iv_header, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close: // 关闭界面
                finish();
                break;
            case R.id.iv_header: // 跳转用户详情
                ARouter.getInstance().build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", targetDynamic.getUserId())
                        .navigation();
                break;

            case R.id.btn_send:
                // An empty box stops here with a toast, before any loading dialog opens or
                // anything is sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                // This dialog is closed by CommonUtils.dismissLoading in hideLoading.
                CommonUtils.showLoading(ReplyCommentActivity.this, "正在提交...");
                submitReply();
                break;

        }
    }


    /**
     * Builds the adapter over replyList, fills the header from targetDynamic, wires refresh,
     * load-more and vote callbacks, then loads page 1.
     */
    public void setupViews() {
        replyList = new ArrayList<>();
        replyAdapter = new HeaderReplyWrapper(this);
        int typess = (int) UserManager.getValue("dynamic_type", 0);
        // The adapter's view type follows the same stored "dynamic_type" that every request sends.
        replyAdapter.setSpanViewType(typess);
        replyAdapter.setDatas(replyList);
        recyclerView.setAdapter(replyAdapter);

        // With no target comment the header keeps its layout defaults and parentId stays "0".
        if (targetDynamic != null) {
            ImageLoader.getInstance().load(this, ivHeader, targetDynamic.getUserheads());
            tvContent.setText(targetDynamic.getContent());
            tvHuifu.setVisibility(View.GONE);
            tvUserName.setText(targetDynamic.getNick());
            tvTitle.setText("回复" + targetDynamic.getNick());
            String formatTime = TimeUtils.getTimeAgo(targetDynamic.getCreateTime() / 1000 + "");
            tvTime.setText(formatTime);

            parentId = targetDynamic.getId();

            //userSex  1是男孩 0 是女孩
            if (targetDynamic.getSex() == 1) {
                tvUserSexBoy.setVisibility(View.VISIBLE);//哥哥
                tvUserSexGril.setVisibility(View.GONE);
                tvUserSexBoy.setText(targetDynamic.getAge() + "");
            } else {
                tvUserSexBoy.setVisibility(View.GONE);
                tvUserSexGril.setVisibility(View.VISIBLE);
                tvUserSexGril.setText(targetDynamic.getAge() + "");
            }
        }


        // Refresh goes back to page 1 so the result replaces the list; load-more advances page so
        // the result is appended.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadComments();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadComments();
            }
        });

        loadComments();
        // Dislike passes action 2 and like passes action 1 to handleVote.
        replyAdapter.setDiancaiListener(new HeaderReplyWrapper.OnDiancaiClickListener() {
            @Override
            public void onDiancaiClick(int position) {
                handleVote(position, 2);
            }
        });

        replyAdapter.setDianzanListener(new HeaderReplyWrapper.OnDianzanClickListener() {
            @Override
            public void onDianzanClick(int position) {
                handleVote(position, 1);
            }
        });
    }

    /**
     * Chooses from the vote already stored on the reply: a stored 1 or 2 equal to the tapped
     * action goes to requestVote, which cancels it; the opposite action only shows a toast; any
     * other stored value goes to requestAction as a new vote. E.g. a stored 1 with a like tap
     * sends requestVote with action 1, while a dislike tap on the same reply sends nothing.
     */
    public final void handleVote(int position, int action) {
        if (replyList.get(position).getAction() == 1) {//点赞
            if (action == 1) {//点赞
                requestVote(replyList.get(position).getId(), position, action);
            } else {//点踩
                showToast("您已经点赞了哦");
            }
        } else if (replyList.get(position).getAction() == 2) {//点踩
            if (action == 2) {//点踩
                requestVote(replyList.get(position).getId(), position, action);
            } else {//点赞
                showToast("您已经点踩了哦");
            }
        } else {
            requestAction(replyList.get(position).getId(), position, action);
        }
    }


    /**
     * Type 3 signs the user id alone; any other type signs the user id followed by the target's
     * trendsId. trendId comes from the stored "dynamic_id", defaulting to "1".
     */
    public final void submitReply() {
        int typess = (int) UserManager.getValue("dynamic_type", 0);
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setContent(etContent.getText().toString());
        baseModel.setParentId(targetDynamic.getId());
        if (typess == 3) {
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        } else {
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + targetDynamic.getTrendsId()));
        }
        baseModel.setTrendsId(targetDynamic.getTrendsId());
        baseModel.setSuperId(parentId);
        baseModel.setType(typess + "");
        baseModel.setAppVersion(AppUtils.getVersionCode(this));
        baseModel.setMobile(2);
        baseModel.setTrendId(UserManager.getValue("dynamic_id", "1").toString());
        baseModel.setCardId(targetDynamic.getCardId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.addComment(baseModel);
    }


    /**
     * Sends a new vote through likeDynamic; action 1 is like and 2 is dislike, and the signature
     * covers the user id only.
     */
    public final void requestAction(String artId, int position, int action) {
        CommonUtils.showLoading(this, "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(action + "");
        baseModel.setAppVersion(AppUtils.getVersionCode(this));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        int typess = (int) UserManager.getValue("dynamic_type", 0);
        baseModel.setType(typess + "");
        baseModel.setCommentId(artId);
        presenter.likeDynamic(baseModel);
    }

    /**
     * Same request as requestAction but sent through cancelLikeDynamic; handleVote uses it only
     * when the tapped action matches the vote already stored.
     */
    public final void requestVote(String artId, int position, int action) {
        CommonUtils.showLoading(this, "操作中...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAction(action + "");
        baseModel.setAppVersion(AppUtils.getVersionCode(this));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        int typess = (int) UserManager.getValue("dynamic_type", 0);
        baseModel.setType(typess + "");
        baseModel.setCommentId(artId);
        presenter.cancelLikeDynamic(baseModel);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void hideLoading() {
        // Once the binding is cleared this skips everything, the dialog dismissal included; both
        // finish calls run because this one callback ends either a refresh or a load-more.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            CommonUtils.dismissLoading();
        }

    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean) {
        // The tvContent check drops results arriving after unbind has nulled the bound views; only
        // tag 2 is handled here.
        if (bean != null && tvContent != null) {

            switch (bean.getTag()) {
                case 2: //回复列表
                    if (bean.getStatus() == 200 && bean.getData() != null) {
                        // Page 1 replaces the shared list's contents and sets it on the adapter
                        // again; later pages append and just notify the adapter.
                        if (page == 1) {
                            replyList.clear();
                            replyList.addAll(bean.getData());
                            replyAdapter.setDatas(replyList);
                        } else {
                            replyList.addAll(bean.getData());
                            replyAdapter.notifyDataSetChanged();
                        }
                        // An empty page ends loading: past page 1 a toast says all replies are
                        // loaded, on page 1 the input hint invites the first reply.
                        if (bean.getData().size() < 1) {
                            if (page != 1) {
                                showToast("已加载全部回复");
                            } else {
                                String infoText = "目前还没有人回复,赶紧抢个沙发吧";
                                etContent.setHint(infoText);
                            }
                        }
                    } else {
                        // A failed status or null data is treated like an empty page.
                        if (page != 1) {
                            showToast("已加载全部回复");
                        } else {
                            String infoText = "目前还没有人回复,赶紧抢个沙发吧";
                            etContent.setHint(infoText);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> bean) {
        if (bean != null && tvContent != null) {
            switch (bean.getTag()) {

                case 3://发表回复
                    // Success reloads from page 1, clears the input and posts event 1002 with
                    // "reply_success|" plus the target id, e.g. "reply_success|34".
                    if (bean.getStatus() == 200) {
                        showToast("评论成功");
                        page = 1;
                        loadComments();
                        etContent.setText("");
                        String format = "reply_success|" + targetDynamic.getId();
                        EvBusUtils.postMsg(format, 1002);
                    } else {
                        // Failure toasts the server's message and leaves the list and input as
                        // they were.
                        showToast(bean.getMsg());
                    }
                    break;
                case 4://点赞/点踩
                    if (bean.getStatus() == 200) {
                        showToast("操作成功");
                        // Reloads from page 1 to show the new vote state.
                        page = 1;
                        loadComments();
                    } else {
                        showToast(bean.getMsg());
                    }
                    break;
                case 5://取消点赞
                    // Tag 5 follows the same pattern as tag 4, with its own success toast.
                    if (bean.getStatus() == 200) {
                        showToast("取消成功");
                        page = 1;
                        loadComments();
                    } else {
                        showToast(bean.getMsg());
                    }
                    break;
            }
        }
    }
}
