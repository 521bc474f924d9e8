package com.ralteno.ddc.ui.activity.rongyun;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.roundview.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.im.message.ImWishMessage;
import com.ralteno.ddc.view.MyVerticalTextview;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.bean.DestroyAfterLookMessage;
import com.ralteno.ddc.bean.RedPacketsMedia;
import com.ralteno.ddc.bean.RxDestroyMsg;
import com.ralteno.ddc.eventmessage.MessageEvent;
import com.ralteno.ddc.ui.activity.PlayVideoActivity;
import com.ralteno.ddc.bean.RedPackTaskBean;
import com.ralteno.ddc.eventmessage.CrazyAdventureEvent;
import com.ralteno.ddc.eventmessage.CrazyAdventureModifyStatusEvent;
import com.ralteno.ddc.eventmessage.ImAttainWishEvent;
import com.ralteno.ddc.eventmessage.ImRefreshItemEvent;
import com.ralteno.ddc.im.message.CrazyAdventureMessage;
import com.ralteno.ddc.ui.activity.user.EditeMyInfoActivity;
import com.ralteno.ddc.ui.activity.money.GIftActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import net.ibhkfvu.cxlv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtils;
import unnamed.ChatGiftFragment;
import unnamed.IconResolver;
import unnamed.ImRedPackViewModel;
import unnamed.ImageLoader;
import unnamed.ImagePickerHelper;
import unnamed.PictureImageEngine;
import unnamed.SignUtils;
import unnamed.MessageSender;
import unnamed.UserActionManager;
import unnamed.UserManager;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.util.UpLoadUtils;

/**
 * 单聊页：RongCloud 的会话页（RongImManager 把会话路由到这里）。会话本身由布局里的
 * ChatGiftFragment 显示，它从本页的 intent 读取 ConversationType 和 targetId。
 */
public class ChartActivity extends BaseActivity {
    public static final String CREATE_RED_PACK_ACTIVITY = "com.ralteno.ddc.im.CreateRedPackActivity";

    public ImageView ivTopBack;
    public TextView tvTopTitle;
    public ImageView ivTopRightIcon;
    public TextView tvHelloLayout;
    public LinearLayout llSendFair;
    public TextView tvZhongfa;
    public TextView tvMessageFair;
    public RoundTextView tvQuchongzhi;
    public RelativeLayout llChongnengtiao;
    public ImageView ivChargeNum;
    public ImageView ivChongnengTag1;
    public ImageView ivChongnengTag2;
    public ImageView ivChongnengTag3;
    public TextView tvIsonline;
    public ImageView ivUserHeader;
    public RoundTextView tvGuanzhu;
    public CardView cvIsguanzhu;
    public TextView tvUserNick;
    public ImageView ivRenzheng;
    public ImageView ivShipingrenzheng;
    public RoundTextView tvBiaoqian;
    public RoundTextView tvBiaoqian2;
    public RoundTextView tvBiaoqian3;
    public TextView tvDiaNumaa;
    public MyVerticalTextview tvTisChart;
    public RoundTextView tvAdressaa;
    public ImageView ivGoDaohang;
    public LinearLayout llIsCarAnimor;
    public LinearLayout ll_car_layout;
    public ImageView iv_car_icon;
    public TextView tv_car_name;
    public ImageView iv_animor_car_icon;
    public TextView tv_animor_car_name;
    public ConstraintLayout clTitleRoot;
    public TextView tvAddress;
    public LinearLayout llLevel;
    public ImageFilterView ivIcon;
    public TextView tvLevel;
    public SVGAImageView svgaImageView;

    /** The other user's id (the conversation's target id). */
    public String targetId = "";
    /** The caller's type, passed on as the source of gifts sent from this chat. */
    public String sourceType = "0";
    /** The wish the chat's wish dialog shows; none until one is set. */
    public ImWishMessage wishInfo;
    public Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    /** The greeting the caller prepared; shown in the hello bar until it is sent. */
    public String greeting = "";
    /** A task red pack's photo or video comes back from the picture selector with this code. */
    public static final int REQUEST_RED_PACK_MEDIA = 10031;
    /** The red pack calls (F8); the red pack whose task this user is doing. */
    public ImRedPackViewModel redPackViewModel;
    public CrazyAdventureEvent adventureEvent;

    /**
     * Opens a private chat with userId. A non-empty greeting is offered in the hello bar.
     */
    public static void start(Context context, String userId, String nick, String type, String greeting) {
        startChat(context, userId, nick, type, greeting);
    }

    /**
     * Opens a private chat with targetId, titled title (the name is looked up when it is empty).
     */
    public static void startChat(Context context, String targetId, String title, String type, String extra) {
        Intent intent = new Intent(context, ChartActivity.class);
        intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE.getName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("extra", extra);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("ConversationType");
        if (!TextUtils.isEmpty(type)) {
            conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        }
        targetId = intent.getStringExtra("targetId") == null ? "" : intent.getStringExtra("targetId");
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            sourceType = intent.getStringExtra("type");
        }
        greeting = intent.getStringExtra("extra") == null ? "" : intent.getStringExtra("extra");
        String title = intent.getStringExtra("title");
        setPeerName(title);
        // Read by the gift screen when a gift is sent to the chat partner.
        UserManager.putValue("chart_userId", targetId);
        UserManager.putValue("chart_usernick", title == null ? "" : title);
        if (TextUtils.isEmpty(title)) {
            // Opened by id only (conversation list, message popup): the name comes from the user info.
            UserActionManager.fetchUserInfo(targetId, new UserActionManager.UserInfoListener() {
                @Override
                public void onLoaded(UserInfo userInfo) {
                    runOnUiThread(() -> {
                        setPeerName(userInfo.getName());
                        UserManager.putValue("chart_usernick", userInfo.getName() == null ? "" : userInfo.getName());
                        if (userInfo.getPortraitUri() != null) {
                            ImageLoader.getInstance().loadCircleImage(userInfo.getPortraitUri().toString(), ivUserHeader);
                        }
                    });
                }

                @Override
                public void onNotFound() {
                }

                @Override
                public void onFailure() {
                }
            }, true);
        }
        if (TextUtils.isEmpty(greeting)) {
            tvHelloLayout.setVisibility(View.GONE);
        } else {
            tvHelloLayout.setVisibility(View.VISIBLE);
            tvHelloLayout.setText(greeting);
        }
        initRedPack();
    }

    /** The red pack messages' taps (their providers post the events) go to the red pack calls. */
    public final void initRedPack() {
        EventBus.getDefault().register(this);
        redPackViewModel = new ImRedPackViewModel();
        redPackViewModel.getRedPackInfoResult().observe(this, value -> {
            if (value.status != 200 || value.data == null) {
                showToast(value.msg);
            } else if (value.data.isGet() == 1 || value.data.getRedState() == 1) {
                showToast("红包已被领取");
            } else if (adventureEvent.type == 2) {
                EditeMyInfoActivity.recordVoice(this, (length, path) -> uploadRedPackMedia(path, length));
            } else {
                PictureSelector.create(this)
                        .openGallery(adventureEvent.type == 3 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .maxSelectNum(1)
                        .forResult(REQUEST_RED_PACK_MEDIA);
            }
        });
        redPackViewModel.getRedPackTaskResult().observe(this, value -> {
            if (value.status != 200 || value.data == null) {
                showToast(value.msg);
                return;
            }
            sendAdventureMessage(value.data);
        });
        redPackViewModel.getModifyStatusResult().observe(this, value -> {
            if (value.status != 200) {
                showToast(value.msg);
                return;
            }
            CrazyAdventureModifyStatusEvent event = (CrazyAdventureModifyStatusEvent) value.data.get("eventBean");
            HashMap<String, String> expansion = new HashMap<>();
            expansion.put("state", String.valueOf(event.isAgree));
            expansion.put("giftMoney", String.valueOf(value.data.get("money")));
            RongIMClient.getInstance().updateMessageExpansion(expansion, event.messageId, null);
        });
        // F5: the balance answer's sid offers the wish icon; a gift that fulfils a wish marks its message.
        redPackViewModel.getLoginResult().observe(this, value -> {
            if (value.status == 200) {
                ((ChatGiftFragment) getSupportFragmentManager().findFragmentById(R.id.fl_conversation)).updateVipState(value.data);
            }
        });
        redPackViewModel.getWishGiftResult().observe(this, value -> {
            if (value.status != 200) {
                showToast(value.msg);
                return;
            }
            ImRefreshItemEvent event = (ImRefreshItemEvent) value.data;
            RongIMClient.getInstance().updateMessageExpansion(event.expansion, event.msgId, null);
        });
        redPackViewModel.fetchLogin();
    }

    /** F9: a burn-after-reading photo or video (782) opens once; then its message shows as seen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getTagid() != 782) {
            return;
        }
        Message message = ((RxDestroyMsg) event.getEventMsg()).getMessage().getMessage();
        if ("isRead".equals(message.getExtra())) {
            return;
        }
        message.setExtra("isRead");
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "isRead");
        DestroyAfterLookMessage content = (DestroyAfterLookMessage) message.getContent();
        if (content.getType() == 3) {
            PlayVideoActivity.start(this, IconResolver.resolve(content.getContent()));
        } else {
            LocalMedia media = new LocalMedia();
            media.setPath(IconResolver.resolve(content.getContent()));
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(media);
            CommonUtils.previewImages(this, 0, list);
        }
        HashMap<String, String> expansion = new HashMap<>();
        if (message.getExpansion() != null) {
            expansion.putAll(message.getExpansion());
        }
        EventBus.getDefault().post(new ImRefreshItemEvent(-1, message.getUId(), expansion));
    }

    /** The other user unlocks a wish with its gift. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImAttainWishEvent event) {
        redPackViewModel.handleWishGift(event.bean, event.msgEvent);
    }

    /** The receiver taps a red pack: its state first, then the task's photo, video or voice. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        adventureEvent = event;
        HashMap<String, Object> param = userParams();
        param.put("id", event.redId);
        redPackViewModel.fetchRedPackInfo(param);
    }

    /** The red pack's sender agrees to or rejects the task's media. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        HashMap<String, Object> param = userParams();
        param.put("id", event.mediaId);
        param.put("packetsId", event.packetId);
        param.put("state", event.isAgree);
        redPackViewModel.modifyRedPackTaskStatus(param, event);
    }

    public final HashMap<String, Object> userParams() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", 2);
        param.put("sign", SignUtils.sign(UserManager.getCurrentLoginInfo().appUser.id));
        param.put("token", UserManager.getCurrentLoginInfo().appUser.token);
        param.put("userId", UserManager.getCurrentLoginInfo().appUser.id);
        return param;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RED_PACK_MEDIA && resultCode == RESULT_OK) {
            ArrayList<String> paths = ImagePickerHelper.INSTANCE.getSelectedPaths(data);
            if (!paths.isEmpty()) {
                uploadRedPackMedia(paths.get(0), 0);
            }
        }
    }

    /** Uploads the task's media, then hands it to the red pack (addRedPacketMedia). */
    public final void uploadRedPackMedia(String path, int length) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, list, infos -> {
            if (infos.isEmpty()) {
                return;
            }
            String key = adventureEvent.type == 2 ? "voice" : adventureEvent.type == 3 ? "video" : "img";
            HashMap<String, Object> param = userParams();
            param.put("packetsId", adventureEvent.redId);
            param.put("mediaType", adventureEvent.type);
            param.put(key, infos.get(0).getUrl());
            param.put(key + "Time", length);
            redPackViewModel.fetchRedPackTask(param);
        });
    }

    /** The media sent for the red pack goes to its sender, who agrees or rejects it. */
    public final void sendAdventureMessage(RedPackTaskBean task) {
        RedPacketsMedia media = task.getRedPacketsMediaList().get(task.getRedPacketsMediaList().size() - 1);
        String url = task.getPlayType() == 2 ? media.getVoice() : task.getPlayType() == 3 ? media.getVideo() : media.getImg();
        CrazyAdventureMessage content = CrazyAdventureMessage.obtain(UserManager.getCurrentLoginInfo().appUser.id, task.getId(),
                task.getPlayType(), tvTopTitle.getText().toString(), UserManager.getCurrentLoginInfo().appUser.nick,
                media.getId(), url, media.getVoiceTime());
        MessageSender.getInstance().send(targetId, conversationType, content);
    }

    public final void setPeerName(String name) {
        tvTopTitle.setText(name == null ? "" : name);
        tvUserNick.setText(name == null ? "" : name);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_icon:
                openPeerInfo();
                break;
            case R.id.tv_hello_layout:
                // Sends the prepared greeting once, then hides the bar.
                MessageSender.getInstance().sendText(targetId, conversationType, greeting);
                tvHelloLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by ChatGiftFragment for its tool icons: the red pack icon opens the red pack screen
     * for this chat, the zone icon the other user's home page, the gift mall its send mode.
     */
    public void onToolClick(int viewId) {
        if (viewId == R.id.iv_red_pack) {
            // The red pack screen (Kotlin) is opened by its class name.
            Intent intent = new Intent().setClassName(this, CREATE_RED_PACK_ACTIVITY);
            intent.putExtra("im_target_Id", targetId);
            startActivity(intent);
        } else if (viewId == R.id.iv_zone) {
            openPeerInfo();
        } else if (viewId == R.id.tv_gift_mall) {
            // the gift mall in send mode: its gifts go to this chat's partner (chart_userId above)
            startActivity(new Intent(this, GIftActivity.class));
        }
    }

    public final void openPeerInfo() {
        ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", targetId).navigation();
    }

}
