/*
 * Shows one post with its paged comments and handles commenting, comment votes, likes, card
 * enrollment, tipping, sharing and reporting. onResume asks DynamicPresenter for the post.
 * onDynamicResult with tag 1 stores dynamicBean, draws the header through bindDynamicView and
 * loads comment page 1, which arrives in onDynamicListResult. Actions send BaseModel requests
 * through the presenter and come back to onDynamicResult by tag, where success reloads comments or
 * patches dynamicBean and redraws. dynamicBean, dynamicList, pageIndex, headerView and playing are
 * shared by all paths, and the header and action handlers need dynamicBean loaded first.
 */
package com.ralteno.ddc.ui.activity.dynamic;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.adapter.HeaderDynamicinfoWrapper;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.ui.activity.BigImageActivity;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AudioPlayer;
import unnamed.AppUtils;
import unnamed.CommonUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ContactHelper;
import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import io.reactivex.disposables.Disposable;
import unnamed.ApiClient;
import io.reactivex.Observer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.TimeUtils;
import unnamed.UserActionManager;
import unnamed.WxShareHelper;
import unnamed.UserManager;

/**
 * Reached through ARouter at this path. The post id arrives in the "dynamic_id" extra and is
 * written into dynamicId by the generated Autowired class.
 */
@Route(path = "/ui/dynamic/DynamicInfoActivity")
public class DynamicInfoActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_pic_icon)
    public ImageView ivPicIcon;
    @BindView(R.id.iv_select_img)
    public ImageView ivSelectImg;
    @BindView(R.id.btn_send)
    public TextView btnSend;
    @BindView(R.id.rl_pic_layout)
    public RelativeLayout rlPicLayout;
    @BindView(R.id.iv_delete_img)
    public ImageView ivDeleteImg;
    @BindView(R.id.tv_pic_state)
    public TextView tvPicState;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Null until the first successful detail reply (tag 1). sendComment, the vote requests and the
     * header handlers require it non-null, while loadComments and buildMediaList handle null.
     */
    public DynamicBean dynamicBean;
    /**
     * Adapter that shows headerView above the comment rows. Its like, dislike and delete callbacks
     * report positions that index into dynamicList.
     */
    public HeaderDynamicinfoWrapper headerWrapper;
    public LoginBean loginInfo;
    /**
     * Comment rows of the current post, the same list instance handed to headerWrapper. Page 1
     * replaces its contents and later pages append to it.
     */
    public List<DynamicBean> dynamicList;

    /**
     * Post id from the route. It is used both to request the detail and to sign that request, so
     * it must be set before onResume runs.
     */
    @Autowired(name = "dynamic_id")
    public String dynamicId = "";
    /**
     * 1-based comment page. Refresh and every successful action reset it to 1. Load-more
     * increments it before requesting, and it is not rolled back when that page comes back empty.
     */
    public int pageIndex = 1;
    /**
     * Inflated once by the first bindDynamicView call and reused afterwards; its tag carries the
     * ViewHolder.
     */
    public View headerView;
    public AudioPlayer audioPlayer;
    /**
     * Play state shared by the post voice row and the card voice row; toggleAudio and the
     * completion listener are the only writers.
     */
    public boolean playing = false;
    /**
     * Opening chat line chosen on the enroll tap and passed to ChartActivity only when the tag 7
     * enroll reply succeeds.
     */
    public String greeting="";
    /**
     * Seven entries. The enroll tap picks index (int)(Math.random() * 7), which is always 0 to 6.
     */
    public static String[] greetings = {"你好！我关注你好久了，可以相互了解一下么？", "你好！我很喜欢你这样性格的，能一起交流一下么？", "你好！你终于来了，等你好久了！", "你好！我对你很有好感，可以一起交流一下么？", "嘿！原来是你啊，还记得我么？", "哇！这么好看的不撩一下都不好意思啊！", "你好！找你好久了，看到回复一下哦？"};

    // 11 redraws the header, 14 refreshes the comment list
    @SuppressLint("HandlerLeak")
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler binds to the looper of the thread that built the activity,
            // so callbacks send messages here to redraw on that thread. Both cases post
            // dynamicBean with event code 1120 so listeners elsewhere see the new counts. Other
            // message codes are ignored.
            switch (msg.what){
                case 11:
                    bindDynamicView();
                    EvBusUtils.postMsg(dynamicBean,1120);
                    break;
                case 14:
                    headerWrapper.setDatas(dynamicList);
                    EvBusUtils.postMsg(dynamicBean,1120);
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_info_layout;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("动态详情");
        ivPicIcon.setVisibility(View.GONE);
        // Order matters here: the presenter is attached before any request, loginInfo is read
        // before the models that sign with it are built, and the adapter holds dynamicList before
        // its listeners can report positions.
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        // Process-wide player from getInstance. Its completion listener is replaced on every
        // bindDynamicView and cleared in onDestroy.
        audioPlayer = AudioPlayer.getInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginInfo = UserActionManager.getInstance().getLoginBean();
        dynamicList = new ArrayList<>();
        headerWrapper = new HeaderDynamicinfoWrapper(this);
        headerWrapper.setDatas(dynamicList);
        recyclerView.setAdapter(headerWrapper);
        // A deleted comment only lowers the local comment count and redraws the header through
        // message 11; no comment reload is requested here.
        headerWrapper.setDeleteListener(new HeaderDynamicinfoWrapper.DeleteListener() {
            @Override
            public void onDelete(int posit) {
                dynamicBean.setCommentNum(dynamicBean.getCommentNum()-1);
                handler.sendEmptyMessage(11);
            }
        });
        // Dislike and like both go through handleCommentVote, with action 2 for dislike and 1 for
        // like.
        headerWrapper.setDislikeListener(new HeaderDynamicinfoWrapper.DislikeListener() {
            @Override
            public void onDislike(int posit) {
                handleCommentVote(posit,2);
            }
        });
        headerWrapper.setLikeListener(new HeaderDynamicinfoWrapper.LikeListener() {
            @Override
            public void onLike(int posit) {
                handleCommentVote(posit,1);
            }
        });
        // Pull-to-refresh reloads page 1 and the detail. The detail's tag 1 success reloads page 1
        // once more, so a refresh sends two page-1 comment requests.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadComments();
                presenter.getDynamicInfo(buildDetailModel());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; onDynamicListResult appends it because pageIndex is then
                // above 1.
                pageIndex++;
                loadComments();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @BindView fields stay null until this bind. The result callbacks test tvTopTitle for
        // null to skip work when views are not bound.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the completion listener before releasing the shared player, so the player no
        // longer holds a callback that touches this activity's header views.
        if (audioPlayer != null) {
            audioPlayer.setCompletionListener(null);
            audioPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, so the header is redrawn from
        // fresh server data each time. buildDetailModel reads loginInfo, so initView must already
        // have run.
        presenter.getDynamicInfo(buildDetailModel());
    }


    /**
     * The back arrow finishes, the top-right text opens share or report, and send checks the input
     * before opening the loading dialog.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                showShareDialog();
                break;
            case R.id.btn_send:
                // TextUtils.isEmpty only checks for length 0, so whitespace-only text such as "  "
                // is still sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("评论不能为空哦！");
                    return;
                }
                // This progress dialog is dismissed in hideLoading.
                CommonUtils.showLoading(getActivity(), "正在提交...");
                sendComment();
                break;
        }
    }

    /**
     * Posts a top-level comment. parentId and superId are "0", cardId is the post owner's id, and
     * type is trendsType as text (2 becomes "2"). Card posts (type 3) sign only the user id; other
     * types sign the user id followed by the post id. The tag 3 branch of onDynamicResult is the
     * one that clears this input and raises the count. dynamicBean must already be loaded.
     */
    public final void sendComment() {
        BaseModel model = new BaseModel();
        model.setUserId(loginInfo.getAppUser().getId());
        model.setContent(etContent.getText().toString());
        model.setParentId("0");
        model.setMobile(2);
        model.setCardId(dynamicBean.getUserId());
        model.setAppVersion(AppUtils.getVersionCode(this));
        if (dynamicBean.getTrendsType() == 3) {
            model.setSign(SignUtils.sign(loginInfo.getAppUser().getId()));
        } else {
            model.setSign(SignUtils.sign(loginInfo.getAppUser().getId() + dynamicBean.getId()));
        }
        model.setTrendsId(dynamicBean.getId());
        model.setTrendId(dynamicBean.getId());
        model.setSuperId("0");
        model.setType(dynamicBean.getTrendsType() + "");
        model.setToken(loginInfo.getAppUser().getToken());
        presenter.addComment(model);
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> data) {
        // Drops replies with no body and replies that arrive after the bound views are gone.
        if (data == null || tvTopTitle == null) {
            return;
        }
        // Status 402 is checked before the tag, so any request can end the session. Stored login
        // data is cleared, the chat connection is logged out, the start screen is opened and this
        // screen finishes.
        if (data.getStatus() == 402) {
            CommonUtils.showToast("token失效，请重新登录");
            UserManager.clear();
            UserManager.saveLoginInfo(null);
            RongIM.getInstance().logout();
            ARouter.getInstance().build("/ui/user/StartActivity").navigation();
            finish();
            return;
        }
        switch (data.getTag()) {
            case 3:
                // Reloads page 1 so the new comment appears, then raises the local count by one
                // and redraws through message 11 instead of refetching the post.
                if (data.getStatus() == 200) {
                    showToast("评论成功");
                    pageIndex = 1;
                    loadComments();
                    etContent.setText("");
                    dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
                    handler.sendEmptyMessage(11);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 4:
                // Tags 4 and 5 both reload page 1, so comment vote state and counts come from the
                // server rather than being patched locally.
                if (data.getStatus() == 200) {
                    showToast("操作成功");
                    pageIndex = 1;
                    loadComments();
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 5:
                if (data.getStatus() == 200) {
                    showToast("取消成功");
                    pageIndex = 1;
                    loadComments();
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 1:
                // Only a 200 reply replaces dynamicBean; other statuses silently keep the previous
                // post, or null on first load. The id and type are saved under "dynamic_id" and
                // "dynamic_type" before the header is drawn and comments reloaded.
                if (data.getStatus() == 200) {
                    dynamicBean = data.getData();
                    UserManager.putValue("dynamic_id", dynamicBean.getId());
                    UserManager.putValue("dynamic_type", dynamicBean.getTrendsType());
                    bindDynamicView();
                    pageIndex = 1;
                    loadComments();
                }
                break;
            case 7:
                // The enroll result is applied only when its status is 200.
                if (data.getStatus() == 200) {
                    CommonUtils.showToast("报名成功");
                    // Marks the post as enrolled locally, redraws, broadcasts it and opens a chat
                    // with the owner using the greeting picked on the tap.
                    dynamicBean.setIsEnroll(1);
                    bindDynamicView();
                    EvBusUtils.postMsg(dynamicBean,1120);
                    ChartActivity.start(this,dynamicBean.getUserId(),dynamicBean.getNick(),"0",greeting);
                } else {
                    CommonUtils.showToast(data.getMsg());
                }
                break;
            case 12:
                // A successful tip adds 20 to the local coin count, the same amount tipDynamic
                // always sends. Status 405 offers the recharge screen instead of a toast.
                if (data.getStatus() == 200) {
                    CommonUtils.showToast("打赏成功");
                    dynamicBean.setCoinNum(dynamicBean.getCoinNum() + 20);
                    bindDynamicView();
                    EvBusUtils.postMsg(dynamicBean,1120);
                } else if (data.getStatus() == 405) {
                    CommonUtils.showConfirmDialog(getActivity(), "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/ui/user/GifListActivity").navigation();
                        }
                    });
                }else{
                    CommonUtils.showToast(data.getMsg());
                }
                break;
        }
    }

    public final void showShareDialog() {
        // The owner shares directly; anyone else first picks share or report. Card posts (type 3)
        // share the user card link and head image, and other posts share the post link, content
        // and first image.
        if (dynamicBean.getUserId().equals(UserActionManager.getInstance().getLoginBean().getAppUser().getId())) {
            if (dynamicBean.getTrendsType() == 3) {
                DialogManager.getInstance()
                        .showShareDialog(this, "找你好久啦!这是我的名片",
                                "你可以通过我的昵称和名片ID搜索到我,我在良缘有期等你哦！",
                                WxShareHelper.userCardUrl + dynamicBean.getUserId(), dynamicBean.getHeadImage());
            } else {
                DialogManager.getInstance()
                        .showShareDialog(this, "来自" + dynamicBean.getNick() + "的良缘有期动态", dynamicBean.getContent(),
                                WxShareHelper.dynsPageUrl + dynamicBean.getId(), dynamicBean.getImage1());
            }
        } else {
            DialogManager.getInstance()
                    .showTypeSelectDialog(this, "", "分享", "投诉", "", "取消", new DialogClickListener() {
                        @Override
                        public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_content_1://分享
                                    if (dynamicBean.getTrendsType() == 3) {
                                        DialogManager.getInstance()
                                                .showShareDialog(DynamicInfoActivity.this, "找你好久啦!这是我的名片",
                                                        "你可以通过我的昵称和名片ID搜索到我,我在良缘有期等你哦！",
                                                        WxShareHelper.userCardUrl + dynamicBean.getUserId(), dynamicBean.getHeadImage());
                                    } else {
                                        DialogManager.getInstance()
                                                .showShareDialog(DynamicInfoActivity.this, "来自" +
                                                                dynamicBean.getNick() + "的良缘有期动态", dynamicBean.getContent(),
                                                        WxShareHelper.dynsPageUrl + dynamicBean.getId(), dynamicBean.getImage1());
                                    }
                                    break;
                                case R.id.tv_content_2: //投诉
                                    // Reporting needs a confirm step; only the confirm button's
                                    // listener calls submitReport.
                                    CommonUtils.showConfirmDialog(DynamicInfoActivity.this, "提示", "您确定要投诉这条动态么？", "算了吧", "确定", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            submitReport(dynamicBean.getId());
                                        }
                                    });
                                    break;
                            }
                        }
                    });
        }
    }

    @SuppressLint("AutoDispose")
    public final void submitReport(String typeId) {
        String userId = loginInfo.getAppUser().getId();
        ApiClient.getInstance()
                .getService()
                .updateTrendsComplaint(SignUtils.sign(userId + typeId),
                        loginInfo.getAppUser().getToken(), typeId, "7", userId)
                .subscribe(new Observer<BaseObjectBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean baseResult) {
                        if (baseResult != null) {
                            if (baseResult.getStatus() == 200) {
                                DialogManager.getInstance()
                                        .showDismissableHintDialog(DynamicInfoActivity.this,
                                                "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.showToast("投诉失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 处理评论Item点赞/点踩
     */
    public final void handleCommentVote(int position, int action) {
        // Routes by the comment's current vote. Repeating the same vote goes to submitCommentVote,
        // the opposite vote is refused with a toast, and a comment with no vote goes to
        // submitCommentAction. For example, a comment with action 1 and a like tap sends
        // cancelLikeDynamic with action "1", while action 0 with a dislike tap sends likeDynamic
        // with action "2". position must be a valid index into dynamicList.
        if (dynamicList.get(position).getAction() == 1) {
            if (action == 1) {
                //已赞，再赞
                submitCommentVote(dynamicList.get(position).getId(),position, action);
            } else {
                //已经赞过，再踩
                showToast("您已经点赞了哦");

            }
        } else if (dynamicList.get(position).getAction() == 2) {
            if (action == 2) {
                //已踩，再踩
                submitCommentVote(dynamicList.get(position).getId(),position, action);
            } else {
                //已经踩过，再赞
                showToast("您已经点踩了哦");
            }
        } else {
            submitCommentAction(dynamicList.get(position).getId(),position, action);
        }
    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> data) {
        // Ignores empty replies and replies that arrive after the views are unbound.
        if (data == null || tvTopTitle == null) {
            return;
        }
        if (data.getStatus() == 200 && data.getData() != null) {
            // Page 1 replaces both the list and the adapter data. Later pages append to both, so
            // positions in dynamicList keep matching the adapter rows.
            if (pageIndex == 1) {
                dynamicList.clear();
                dynamicList.addAll(data.getData());
                headerWrapper.setDatas(dynamicList);
            } else {
                dynamicList.addAll(data.getData());
                headerWrapper.appendDatas(data.getData());
            }
        } else {
            // A failed or null page after the first shows the all-loaded toast. A 200 reply with
            // an empty list appends nothing and shows no toast, and a failed page 1 keeps the old
            // rows.
            if (pageIndex != 1) {
                showToast("已加载全部评论");
            }
        }
    }

    /**
     * Detail request: signs the user id followed by dynamicId and sends dynamicId as trendId.
     * Every BaseModel built in this class carries mobile 2 and the app version code.
     */
    public final BaseModel buildDetailModel() {
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginInfo.getAppUser().getId() + dynamicId));
        model.setToken(loginInfo.getAppUser().getToken());
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setUserId(loginInfo.getAppUser().getId());
        model.setMobile(2);
        model.setTrendId(dynamicId);
        return model;
    }

    /**
     * Requests 20 comments of page pageIndex, signed over the user id alone and keyed by
     * dynamicId. cardId and type are added only once dynamicBean is loaded, so a refresh before
     * the first detail reply sends neither.
     */
    public final void loadComments() {
        BaseModel model = new BaseModel();
        model.setPageSize(20);
        model.setPage(pageIndex);
        model.setSign(SignUtils.sign(loginInfo.getAppUser().getId()));
        model.setToken(loginInfo.getAppUser().getToken());
        model.setUserId(loginInfo.getAppUser().getId());
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        model.setTrendsId(dynamicId);
        if (dynamicBean != null) {
            if (dynamicBean.getUserId() != null) {
                model.setCardId(dynamicBean.getUserId());
            }
            model.setType(dynamicBean.getTrendsType() + "");
        }
        presenter.getCommentData(model);
    }

    /**
     * Collects the non-empty images in order from image1 to image4 and skips gaps, so indices
     * shift: with only image1 and image3 set, the list is [image1, image3]. Returns null when no
     * post is loaded.
     */
    public final List<LocalMedia> buildMediaList() {
        if (dynamicBean == null) {
            return null;
        }
        List<LocalMedia> list = new ArrayList<>();
        if (!TextUtils.isEmpty(dynamicBean.getImage1())) {
            list.add(createLocalMedia("" + dynamicBean.getImage1()));
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage2())) {
            list.add(createLocalMedia("" + dynamicBean.getImage2()));
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage3())) {
            list.add(createLocalMedia("" + dynamicBean.getImage3()));
        }
        if (!TextUtils.isEmpty(dynamicBean.getImage4())) {
            list.add(createLocalMedia("" + dynamicBean.getImage4()));
        }
        return list;
    }

    /**
     * Only the path is filled, which is all the preview needs from each entry.
     */
    public final LocalMedia createLocalMedia(String url) {
        LocalMedia media = new LocalMedia();
        media.setPath(url);
        return media;
    }


    /**
     * Views of the header item, reached through headerView's tag so that each redraw reuses the
     * same instances.
     */
    public static class ViewHolder {
        @BindView(R.id.rl_header_line_bg)
        public RoundRelativeLayout rlHeaderLineBg;
        @BindView(R.id.civ_dy_header)
        public GlideImageView civDyHeader;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_dy_time)
        public TextView tvDyTime;
        @BindView(R.id.tv_age)
        public TextView tvAge;
        @BindView(R.id.tv_age_boy)
        public TextView tvAgeBoy;

        @BindView(R.id.tv_to_chart)
        public TextView tvToChart;

        @BindView(R.id.tv_dy_content)
        public TextView tvDyContent;
        @BindView(R.id.cv_card_layout2)
        public CardView cvCardLayout2;
        @BindView(R.id.cv_card_layout3)
        public CardView cvCardLayout3;
        @BindView(R.id.tv_image_stata1)
        public TextView tvImageStata1;
        @BindView(R.id.tv_image_stata2)
        public TextView tvImageStata2;
        @BindView(R.id.tv_image_stata3)
        public TextView tvImageStata3;
        @BindView(R.id.gif_view)
        public GifImageView gifView;
        @BindView(R.id.giv_card_icon)
        public GlideImageView givCardIcon;
        @BindView(R.id.rtv_me_type)
        public RoundTextView rtvMeType;
        @BindView(R.id.rtv_like_type)
        public RoundTextView rtvLikeType;
        @BindView(R.id.rtv_jineng)
        public RoundTextView rtvJineng;
        @BindView(R.id.rtv_time_card)
        public RoundTextView rtvTimeCard;
        @BindView(R.id.rtv_adress)
        public RoundTextView rtvAdress;
        @BindView(R.id.tv_card_voice_time)
        public TextView tvCardVoiceTime;
        @BindView(R.id.iv_card_play_icon)
        public ImageView ivCardPlayIcon;
        @BindView(R.id.ll_yuyin_layouts)
        public LinearLayout llYuyinLayouts;
        @BindView(R.id.ll_card_layout)
        public LinearLayout llCardLayout;
        @BindView(R.id.giv_video_pic)
        public GlideImageView givVideoPic;
        @BindView(R.id.cl_dy_video_layout)
        public ConstraintLayout clDyVideoLayout;
        @BindView(R.id.giv_pic1)
        public GlideImageView givPic1;
        @BindView(R.id.giv_pic2)
        public GlideImageView givPic2;
        @BindView(R.id.giv_pic3)
        public GlideImageView givPic3;
        @BindView(R.id.tv_more_pic)
        public RoundTextView tvMorePic;
        @BindView(R.id.ll_pic_layout)
        public LinearLayout llPicLayout;
        @BindView(R.id.iv_play_icon)
        public ImageView ivPlayIcon;
        @BindView(R.id.tv_voice_time)
        public TextView tvVoiceTime;
        @BindView(R.id.cl_voice_layout)
        public ConstraintLayout clVoiceLayout;
        @BindView(R.id.tv_adress)
        public TextView tvAdress;
        @BindView(R.id.tv_vip_stata_dy)
        public TextView tvVipStataDy;
        @BindView(R.id.tv_shanchu)
        public TextView tvShanchu;
        @BindView(R.id.iv_bowse_icon)
        public ImageView ivBowseIcon;
        @BindView(R.id.tv_browse_num)
        public TextView tvBrowseNum;
        @BindView(R.id.tv_baoming)
        public TextView tvBaoming;
        @BindView(R.id.tv_card_num_user)
        public TextView tvCardNumUser;
        @BindView(R.id.ll_dashang_layout)
        public LinearLayout llDashangLayout;
        @BindView(R.id.iv_like_icon)
        public ImageView ivLikeIcon;
        @BindView(R.id.tv_like_num)
        public TextView tvLikeNum;
        @BindView(R.id.ll_dianzan)
        public LinearLayout llDianzan;
        @BindView(R.id.iv_no_icon)
        public ImageView ivNoIcon;
        @BindView(R.id.tv_no_num)
        public TextView tvNoNum;
        @BindView(R.id.ll_diancai)
        public LinearLayout llDiancai;
        @BindView(R.id.tv_more_text)
        public TextView tvMoreText;
        @BindView(R.id.tv_pinglun_num)
        public TextView tvPinglunNum;
        @BindView(R.id.tv_user_tag)
        public TextView tvUserTag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint({"CheckResult", "AutoDispose"})
    public final void bindDynamicView() {
        // The first call inflates the header without a parent, stores the holder in the view tag
        // and adds the view to the adapter once. Later calls fetch the same holder, and the
        // setOnClickListener calls below replace earlier listeners instead of stacking them.
        ViewHolder holder = null;
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.item_dynamic_layout, null);
            holder = new ViewHolder(headerView);
            headerView.setTag(holder);
            headerWrapper.addHeaderView(headerView);
        } else {
            holder = (ViewHolder) headerView.getTag();
        }
        // Effectively final copy of holder, which is reassigned above, for use inside the
        // anonymous listeners.
        ViewHolder viewHolder = holder;
        holder.tvDyContent.setMaxLines(99);
        // Replaced on every redraw so it refers to the current holder. On completion it clears
        // playing and restores the full duration and play icon of the voice row that matches the
        // post type. Integer.parseInt throws if the card voice time is not a whole number.
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                if (dynamicBean != null) {
                    if (dynamicBean.getTrendsType() == 3) {
                        viewHolder.tvCardVoiceTime.setText(AudioPlayer.formatTime(Integer.parseInt(dynamicBean.getCardVoiceTime())));
                        viewHolder.ivCardPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                    } else {
                        viewHolder.tvVoiceTime.setText(AudioPlayer.formatTime(dynamicBean.getMultimediaTime()));
                        viewHolder.ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                    }
                }
            }
        });
        // Type-based layout comes first, and later checks override it. For example, a type 2 voice
        // post whose voice URL is under five characters gets clVoiceLayout hidden again, and a
        // picture post without image1 loses llPicLayout.
        applyTrendsLayout(holder, dynamicBean.getTrendsType(), dynamicBean.getMultimediaType());
        headerWrapper.setMode(dynamicBean.getTrendsType());
        holder.tvPinglunNum.setVisibility(View.VISIBLE);
        // For example, 3 comments gives the heading with "(3)"; a count of 0 or less shows the
        // no-comments label.
        if (dynamicBean.getCommentNum() > 0) {
            holder.tvPinglunNum.setText("所有评论 (" + dynamicBean.getCommentNum() + ")");
        } else {
            holder.tvPinglunNum.setText("暂无评论");
        }
        if (dynamicBean.getTrendsType() == 3) {
            //名片数据
            if (TextUtils.isEmpty(dynamicBean.getOtherInfo())) {
                setVisible(holder.tvDyContent, View.GONE);
            } else {
                setVisible(holder.tvDyContent, View.VISIBLE);
                setText(holder.tvDyContent, dynamicBean.getOtherInfo());
            }
            // For card posts the isMe flag decides last: unless it is 1, the content view is
            // hidden even when otherInfo is set.
            setVisibleByFlag(dynamicBean.getIsMe(), holder.tvDyContent);
            setVisible(holder.tvCardNumUser, View.VISIBLE);
            setText(holder.tvCardNumUser, "已报名数 " + dynamicBean.getEnrollTimes());
            setText(holder.rtvMeType, TextUtils.isEmpty(dynamicBean.getMyType()) ? "保密" : dynamicBean.getMyType());
            setText(holder.rtvLikeType, TextUtils.isEmpty(dynamicBean.getLikeType()) ? "保密" : dynamicBean.getLikeType());
            setText(holder.rtvJineng, TextUtils.isEmpty(dynamicBean.getMakeFiendSkill()) ? "联系我" : dynamicBean.getMakeFiendSkill());
            setText(holder.rtvAdress, !TextUtils.isEmpty(dynamicBean.getCardSite()) ? dynamicBean.getCardSite() : "保密");
            setText(holder.rtvTimeCard, TextUtils.isEmpty(dynamicBean.getActivityTime()) ? "一整天" : dynamicBean.getActivityTime());
            // The card image falls back to the head image, and the preview tap makes the same
            // choice. The query suffix is appended to whichever URL is chosen.
            holder.givCardIcon.load((TextUtils.isEmpty(dynamicBean.getCardImg()) ? dynamicBean.getHeadImage() : dynamicBean.getCardImg()) + "?imageView2/3/q/70");
            holder.givCardIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImageActivity.start(getActivity(), TextUtils.isEmpty(dynamicBean.getCardImg()) ? dynamicBean.getHeadImage() : dynamicBean.getCardImg(), viewHolder.givCardIcon);
                }
            });
            // The enroll button is hidden on one's own card.
            if (UserActionManager.getInstance().getLoginBean().getAppUser().getId().equals(dynamicBean.getUserId())) {
                setVisible(holder.tvBaoming, View.GONE);
            } else {
                setVisible(holder.tvBaoming, View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dynamicBean.getCardVoice())) {
                setVisible(holder.llYuyinLayouts, View.VISIBLE);
                setText(holder.tvCardVoiceTime, AudioPlayer.formatTime(Integer.parseInt(dynamicBean.getCardVoiceTime())));
            } else {
                setVisible(holder.llYuyinLayouts, View.GONE);
            }
            if (dynamicBean.getIsEnroll() == 0) {
                setText(holder.tvBaoming, "报名");
                holder.tvBaoming.setBackgroundResource(R.mipmap.baominganniu);
            } else {
                setText(holder.tvBaoming, "已报名");
                holder.tvBaoming.setBackgroundResource(R.mipmap.yibaoming);
            }
            holder.tvBaoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enrolling is refused when the owner is unknown or is the viewer, and the tap
                    // does nothing once isEnroll is non-zero.
                    if (dynamicBean.getUserId() == null || dynamicBean.getUserId().equals(loginInfo.getAppUser().getId())) {
                        CommonUtils.showToast("自己不能报名自己哦！");
                    } else {
                        if (dynamicBean.getIsEnroll() == 0) {
                            CommonUtils.showLoading(DynamicInfoActivity.this, "报名中...");
                            if(TextUtils.isEmpty(dynamicBean.getMakeFiendSkill())){
                                // (int)(Math.random() * 7) gives 0 to 6, one index per greeting; a
                                // post with a skill gets a greeting built around that skill
                                // instead.
                                int position = (int) (Math.random() * (6 - 0 + 1) + 0);
                                greeting=greetings[position];
                            }else{
                                greeting="你好！你比较喜欢"+dynamicBean.getMakeFiendSkill()+"吗？我们可以一起交流一下么？";
                            }
                            // Fetches the owner's user info, then sends the enroll request keyed
                            // by careId and signed over the viewer id followed by the owner id.
                            // The loading dialog opened above is left for hideLoading.
                            UserActionManager.fetchUserInfo(dynamicBean.getUserId(),null,true);
                            BaseModel model = new BaseModel();
                            model.setAppVersion(AppUtils.getVersionCode(getActivity()));
                            model.setMobile(2);
                            model.setCareId(dynamicBean.getUserId());
                            model.setUserId(loginInfo.getAppUser().getId());
                            model.setToken(loginInfo.getAppUser().getToken());
                            model.setSign(SignUtils.sign(loginInfo.getAppUser().getId() + dynamicBean.getUserId()));
                            presenter.register(model);
                        }
                    }
                }
            });
            // This empty listener is replaced later in the same call by the toggleAudio listener.
            holder.llYuyinLayouts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            setText(holder.tvDyContent, dynamicBean.getContent());
        }
        ContactHelper.setVipState(dynamicBean.getVipState(), dynamicBean.getVipLv(), holder.tvVipStataDy);

        // createTime is treated as milliseconds and divided down to seconds for TimeUtils, so
        // 1234567 becomes "1234". When it is 0, the time view keeps whatever text it had.
        if (dynamicBean.getCreateTime() != 0) {
            String time = TimeUtils.getTimeAgo(dynamicBean.getCreateTime() / 1000 + "");
            setText(holder.tvDyTime, time);
        }
        holder.civDyHeader.loadCircle(dynamicBean.getHeadImage());
        // Sex 1 uses tvAgeBoy and hides the verification tag. Otherwise tvAge is used and isAuth2
        // picks the tag: 2 gives the violet label, 1 the orange video label, and any other value
        // hides it.
        if (dynamicBean.getSex() == 1) {
            setVisible(holder.tvAgeBoy, View.VISIBLE);
            setVisible(holder.tvAge, View.GONE);
            setVisible(holder.tvUserTag, View.GONE);
            setText(holder.tvAgeBoy, dynamicBean.getAge() + "");
        } else {
            setVisible(holder.tvAgeBoy, View.GONE);
            setVisible(holder.tvAge, View.VISIBLE);
            setText(holder.tvAge, dynamicBean.getAge() + "");
            if (dynamicBean.getIsAuth2() == 2) {
                setVisible(holder.tvUserTag, View.VISIBLE);
                holder.tvUserTag.setText("真实");
                holder.tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
            } else if (dynamicBean.getIsAuth2() == 1) {
                setVisible(holder.tvUserTag, View.VISIBLE);
                holder.tvUserTag.setText("视频认证");
                holder.tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setVisible(holder.tvUserTag, View.GONE);
            }
        }

        setText(holder.tvName, dynamicBean.getNick());
        // The plain address row is only for non-card posts; card posts show their site in
        // rtvAdress.
        if (!TextUtils.isEmpty(dynamicBean.getSite()) && dynamicBean.getTrendsType() != 3) {
            setVisible(holder.tvAdress, View.VISIBLE);
            setText(holder.tvAdress, dynamicBean.getSite());
        } else {
            setVisible(holder.tvAdress, View.GONE);
        }
        holder.ivBowseIcon.setImageResource(R.mipmap.toubi_gray);
        holder.tvMoreText.setVisibility(View.GONE);
        setText(holder.tvBrowseNum, dynamicBean.getCoinNum() + "");
        setText(holder.tvLikeNum, dynamicBean.getLaudCount() + "");
        setText(holder.tvNoNum, dynamicBean.getCommentNum() + "");
        // image1 controls the whole picture row. image2 and image3 each show their own card, and
        // image4 only reveals tvMorePic.
        if (TextUtils.isEmpty(dynamicBean.getImage1())) {
            setVisible(holder.llPicLayout, View.GONE);
        } else {
            setVisible(holder.llPicLayout, View.VISIBLE);
            setVisibleByFlag(dynamicBean.getImage1IsMe(), holder.tvImageStata1);
            holder.givPic1.load(dynamicBean.getImage1());
            if (!TextUtils.isEmpty(dynamicBean.getImage2())) {
                setVisible(holder.givPic2, View.VISIBLE);
                holder.givPic2.load(dynamicBean.getImage2());
                setVisibleByFlag(dynamicBean.getImage2IsMe(), holder.tvImageStata2);
                holder.cvCardLayout2.setVisibility(View.VISIBLE);
            } else {
                setVisible(holder.givPic2, View.GONE);
                holder.cvCardLayout2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dynamicBean.getImage3())) {
                setVisible(holder.givPic3, View.VISIBLE);
                holder.givPic3.load(dynamicBean.getImage3());
                setVisibleByFlag(dynamicBean.getImage3IsMe(), holder.tvImageStata3);
                holder.cvCardLayout3.setVisibility(View.VISIBLE);
            } else {
                setVisible(holder.givPic3, View.GONE);
                holder.cvCardLayout3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dynamicBean.getImage4())) {
                setVisible(holder.tvMorePic, View.VISIBLE);
            } else {
                setVisible(holder.tvMorePic, View.GONE);
            }
        }
        holder.givPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.previewImages(getActivity(), 0, buildMediaList());
            }
        });
        holder.givPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.previewImages(getActivity(), 1, buildMediaList());
            }
        });
        holder.givPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview index follows buildMediaList's gap skipping: the third picture is
                // item 2 when image2 exists and item 1 otherwise.
                CommonUtils.previewImages(getActivity(), TextUtils.isEmpty(dynamicBean.getImage2()) ? 1 : 2, buildMediaList());
            }
        });
        // Only actions 0 and 1 set the icon; for action 2 the icon keeps its previous image.
        switch (dynamicBean.getAction()) {
            case 0:
                holder.ivLikeIcon.setImageResource(R.mipmap.dianzan_pl);
                break;
            case 1:
                holder.ivLikeIcon.setImageResource(R.mipmap.dianzan1_pl);
                break;
        }
        holder.llDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Own posts can't be liked. Action 0 swaps the icon first and sends the like;
                // success and fail both set action 1 and add one, while onError only redraws,
                // which restores the icon because action is still 0. Action 1 unlikes the same way
                // and never takes the count below 0, and action 2 refuses. Redraws go through
                // message 11.
                if (loginInfo.getAppUser().getId().equals(dynamicBean.getUserId())) {
                    showToast("自己不能给自己点赞哦！");
                    return;
                }
                if (dynamicBean.getAction() == 0) {
                    //点赞
                    viewHolder.ivLikeIcon.setImageResource(R.mipmap.dianzan1_pl);
                    UserActionManager.sendTrendsReply(dynamicBean.getId(), "1", new UserActionManager.ActionCallback() {
                        @Override
                        public void onSuccess() {
                            dynamicBean.setAction(1);
                            dynamicBean.setLaudCount(dynamicBean.getLaudCount() + 1);
                            handler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onFail() {
                            dynamicBean.setAction(1);
                            dynamicBean.setLaudCount(dynamicBean.getLaudCount() + 1);
                            handler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onError() {
                            handler.sendEmptyMessage(11);
                        }
                    });
                } else if (dynamicBean.getAction() == 1) {
                    viewHolder.ivLikeIcon.setImageResource(R.mipmap.dianzan_pl);
                    UserActionManager.sendTrendsAction(dynamicBean.getId(), "1", new UserActionManager.ActionCallback() {
                        @Override
                        public void onSuccess() {
                            dynamicBean.setAction(0);
                            if (dynamicBean.getLaudCount() > 0) {
                                dynamicBean.setLaudCount(dynamicBean.getLaudCount() - 1);
                            }
                            handler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onFail() {
                            dynamicBean.setAction(0);
                            if (dynamicBean.getLaudCount() > 0) {
                                dynamicBean.setLaudCount(dynamicBean.getLaudCount() - 1);
                            }
                            handler.sendEmptyMessage(11);
                        }

                        @Override
                        public void onError() {
                            handler.sendEmptyMessage(11);
                        }
                    });
                } else if (dynamicBean.getAction() == 2) {
                    CommonUtils.showToast("已经点踩不能点赞");
                    handler.sendEmptyMessage(11);
                }
            }
        });

        holder.civDyHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 4 posts ignore avatar taps. Other posts open the owner's profile with
                // "targeId", unless the owner is the viewer or unknown.
                if (dynamicBean.getTrendsType() == 4) {

                } else {
                    if (dynamicBean.getUserId() != null && !dynamicBean.getUserId().equals(UserActionManager.getInstance().getLoginBean().getAppUser().getId())) {
                        ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId",dynamicBean.getUserId()).navigation();
                    }
                }
            }
        });
        holder.llDashangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the post fields at tap time, so the latest coin count is passed.
                rewardDynamic(dynamicBean.getUserId(), dynamicBean.getId(), dynamicBean.getCoinNum());
            }
        });
        // The voice and video rows need a URL of at least five characters; a four-character value
        // hides the row just like an empty one.
        if (!TextUtils.isEmpty(dynamicBean.getVoice()) && dynamicBean.getVoice().length() >= 5) {
            setVisible(holder.clVoiceLayout, View.VISIBLE);
            setText(holder.tvVoiceTime, AudioPlayer.formatTime(dynamicBean.getMultimediaTime()));
        } else {
            setVisible(holder.clVoiceLayout, View.GONE);
        }

        holder.clVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post voice row and the card voice row share the playing flag, so a tap on
                // one while the other plays pauses instead of switching.
                toggleAudio(viewHolder.ivPlayIcon, viewHolder.tvVoiceTime, dynamicBean.getVoice(), dynamicBean.getMultimediaTime());
            }
        });
        holder.llYuyinLayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.parseInt throws here if the card voice time is not a whole number.
                toggleAudio(viewHolder.ivCardPlayIcon, viewHolder.tvCardVoiceTime, dynamicBean.getCardVoice(), Integer.parseInt(dynamicBean.getCardVoiceTime()));
            }
        });

        if (!TextUtils.isEmpty(dynamicBean.getVideo()) && dynamicBean.getVideo().length() >= 5) {
            setVisible(holder.clDyVideoLayout, View.VISIBLE);
            // The thumbnail is loaded from the video URL with a query suffix, not from a separate
            // image field.
            holder.givVideoPic.load(dynamicBean.getVideo() + "?vframe/jpg/offset/1");
        } else {
            setVisible(holder.clDyVideoLayout, View.GONE);
        }
        holder.clDyVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoActivity.start(getActivity(), dynamicBean.getVideo());
            }
        });
    }

    /**
     * Sets the five section views by post type. Types 1 and 2 choose video (multiType 1), voice
     * (2) or pictures (any other value), and type 3 shows only the card block. Any other type
     * leaves all five as the previous bind or inflation left them.
     */
    public final void applyTrendsLayout(ViewHolder holder, int type, int multiType) {
        switch (type) {
            case 1:
            case 2:
                if (multiType == 1) {
                    //视频
                    setVisible(holder.llCardLayout, View.GONE);
                    setVisible(holder.clVoiceLayout, View.GONE);
                    setVisible(holder.clDyVideoLayout, View.VISIBLE);
                    setVisible(holder.llPicLayout, View.GONE);
                    setVisible(holder.tvDyContent, View.VISIBLE);
                } else if (multiType == 2) {
                    //声音
                    setVisible(holder.llCardLayout, View.GONE);
                    setVisible(holder.clVoiceLayout, View.VISIBLE);
                    setVisible(holder.clDyVideoLayout, View.GONE);
                    setVisible(holder.llPicLayout, View.GONE);
                    setVisible(holder.tvDyContent, View.VISIBLE);
                } else {
                    //图文
                    setVisible(holder.llCardLayout, View.GONE);
                    setVisible(holder.clVoiceLayout, View.GONE);
                    setVisible(holder.clDyVideoLayout, View.GONE);
                    setVisible(holder.llPicLayout, View.VISIBLE);
                    setVisible(holder.tvDyContent, View.VISIBLE);

                }
                break;
            case 3:
                //名片
                setVisible(holder.llCardLayout, View.VISIBLE);
                setVisible(holder.clVoiceLayout, View.GONE);
                setVisible(holder.clDyVideoLayout, View.GONE);
                setVisible(holder.llPicLayout, View.GONE);
                setVisible(holder.tvDyContent, View.GONE);
                break;
        }
    }

    public final void setVisible(View view, int visible) {
        view.setVisibility(visible);
    }

    public final void setText(TextView textView, String content) {
        textView.setText(content);
    }

    /**
     * Only flag 1 shows the view; 0, 2 or any other value hides it.
     */
    public final void setVisibleByFlag(int flag, View view) {
        if (flag == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞/点踩
     */
    public final void submitCommentVote(String id,int position, final int action) {
        // Used when the user repeats the vote a comment already has. It sends the post id, type
        // and comment id through presenter.cancelLikeDynamic, signed over the user id. position is
        // not used.
        CommonUtils.showLoading(this, "操作中...");
        BaseModel model = new BaseModel();
        model.setAction(action+"");
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        model.setTrendId(dynamicBean.getId());
        model.setType(dynamicBean.getTrendsType() + "");
        model.setSign(SignUtils.sign(loginInfo.getAppUser().getId()));
        model.setToken(loginInfo.getAppUser().getToken());
        model.setUserId(loginInfo.getAppUser().getId());
        model.setCommentId(id);
        presenter.cancelLikeDynamic(model);

    }

    public final void rewardDynamic(String targetId, String id, int price) {
        // Tapping reward on one's own post opens CoinActivity. For other posts, a saved
        // "dashang_no_tis" value of 1 tips at once; otherwise the confirm dialog asks first.
        // targetId must not be null.
        if (targetId.equals(loginInfo.getAppUser().getId())) {
            CoinActivity.start(getActivity(), id, targetId, price);
        } else {
            int flag = (int) UserManager.getValue("dashang_no_tis", 0);
            if (flag == 1) {
                tipDynamic("20", id);
            } else {
                showRewardDialog(id);
            }
        }
    }

    public final void tipDynamic(String price, String id) {
        // Tips the given price parsed from text ("20" becomes 20; a non-numeric value throws),
        // signed over the user id followed by the post id. The tag 12 branch adds a fixed 20
        // locally on success, so it only matches this price.
        CommonUtils.showLoading(getActivity(), "正在投币...");
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(loginInfo.getAppUser().getId() + id));
        model.setToken(loginInfo.getAppUser().getToken());
        model.setUserId(loginInfo.getAppUser().getId());
        model.setAppVersion(AppUtils.getVersionCode(getActivity()));
        model.setMobile(2);
        model.setTrendsId(id);
        model.setPrice(Integer.parseInt(price));
        presenter.addCoin(model);
    }

    public final void showRewardDialog(final String id) {
        DialogManager.getInstance().showActivityPriceDialog(getActivity(), new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                switch (view.getId()) {
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                    case R.id.btn_dialog_sure:
                        // A checked box stores the opt-out, so rewardDynamic tips without this
                        // dialog next time.
                        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_no_tis);
                        if (checkBox.isChecked()) {
                            UserManager.putValue("dashang_no_tis", 1);
                        }
                        tipDynamic("20", id);
                        dialog.dismiss();
                        break;
                }

            }
        });
    }


    public final void toggleAudio(ImageView imageView, TextView textView, String path, int time) {
        // Not playing: starts the recording with its length, shows the pause icon and starts a
        // formatted countdown of the duration in textView. Playing: pauses and shows the play
        // icon. The flag is cleared again by the completion listener when playback ends.
        if (!playing) {
            RecordingItem item = new RecordingItem();
            item.setFilePath(path);
            item.setLength(time);
            audioPlayer.playRecording(item);
            playing = true;
            //这里显示暂停图标
            imageView.setImageResource(R.mipmap.zanting);
            AudioPlayer.startCountdownFormatted(textView, time);
        } else {
            audioPlayer.pause();
            playing = false;
            //这里显示播放图标
            imageView.setImageResource(R.mipmap.bofangyinyue);
        }
    }

    /**
     * 评论点赞/点踩
     */
    public final void submitCommentAction(String id,int position, final int action) {
        // Used for a comment with no vote yet. It sends the same fields as submitCommentVote, but
        // through presenter.likeDynamic.
        CommonUtils.showLoading(this, "操作中...");
        BaseModel model = new BaseModel();
        model.setAction(action+"");
        model.setAppVersion(AppUtils.getVersionCode(this));
        model.setMobile(2);
        model.setSign(SignUtils.sign(loginInfo.getAppUser().getId()));
        model.setToken(loginInfo.getAppUser().getToken());
        model.setUserId(loginInfo.getAppUser().getId());
        model.setTrendId(dynamicBean.getId());
        model.setType(dynamicBean.getTrendsType() + "");
        model.setCommentId(id);
        presenter.likeDynamic(model);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more animations and closes the progress dialog opened by
        // the send, vote, enroll and tip paths. It is skipped when the views are not bound.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            CommonUtils.dismissLoading();
        }
    }

    /**
     * Returns this, for helpers that take a BaseActivity.
     */
    public final BaseActivity getActivity() {
        return this;
    }
}
