/*
 * Handles chat UI clicks for the IM kit. Portrait taps open the other user's profile page through
 * ARouter, gated by membership level in group chats and by user id and userType elsewhere. Message
 * taps return a per-type flag: location messages launch a map app, and system-conversation
 * messages can open a profile taken from the target id or the message extra. Links containing
 * "http" open in an ACTION_VIEW intent.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;

import com.ralteno.ddc.im.message.CallMessage;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationClickHandler implements ConversationClickListener {
    /**
     * Overwritten by the constructor; "1" or "2" stop private-chat portrait taps from opening any
     * profile.
     */
    public String userType = "0";

    public ConversationClickHandler(String type) {
        this.userType = type;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        // When canOpenChat refuses, returns true with no navigation. The cast requires the context
        // to be an AppCompatActivity, or a ClassCastException is thrown.
        if (!DialogManager.getInstance().canOpenChat(((AppCompatActivity) context))) {
            return true;
        }
        if (conversationType == Conversation.ConversationType.GROUP) {
            // Only vip states above 1 may open a group member's profile; a state of 0 or 1 gets
            // the confirm dialog, whose last listener opens the vip page.
            if (UserActionManager.getInstance().getLoginBean().getAppUser().getVipState() > 1) {
                ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", userInfo.getUserId()).navigation();
            } else {
                CommonUtils.showConfirmDialog((Activity) context, "温馨提示", "为了保证日记玩法，只有会员才能查看他人主页哦，是否开通会员", "取消", "去开通", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                    }
                });
            }
        } else {
            CommonUtils.logDebug("===========>type==>" + userType);
            // The own user, or any userType of "1" or "2", never navigates; among these only the
            // id "谁看过我" returns true, and all other cases return false.
            if (userInfo.getUserId().equals(UserActionManager.getInstance().getLoginBean().getAppUser().getId()) || userType.equals("1") || userType.equals("2")) {
                if (userInfo.getUserId().equals("谁看过我")) {
                    return true;
                }
            } else if (!userInfo.getUserId().equals("系统通知")) {
                ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", userInfo.getUserId()).navigation();
            }
        }
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // Starts true, so message types not matched below, such as text in a non-system
        // conversation, return true.
        boolean flag = true;
        if (message.getContent() instanceof ImageMessage) {
            flag = false;
        } else if (message.getContent() instanceof LocationMessage) {
            // Baidu Map is checked before Amap, so with both installed Baidu is used; latitude and
            // longitude are passed as strings built by concatenation.
            if (LocationHelper.getInstance().isPackageInstalled("com.baidu.BaiduMap")) {
                LocationHelper.getInstance().openBaiduNavigation(context, "" + ((LocationMessage) message.getContent()).getLat(), "" + ((LocationMessage) message.getContent()).getLng(), ((LocationMessage) message.getContent()).getPoi());
            } else if (LocationHelper.getInstance().isPackageInstalled("com.autonavi.minimap")) {
                LocationHelper.getInstance().openAmapNavigation(context, "" + ((LocationMessage) message.getContent()).getLat(), "" + ((LocationMessage) message.getContent()).getLng(), ((LocationMessage) message.getContent()).getPoi());
            } else {
                CommonUtils.showToast("安装百度或高德地图可导航到目的地哦！");
            }

            CommonUtils.logDebug("weizhi===>" + ((LocationMessage) message.getContent()).getLat() + "lng ===>" +
                    ((LocationMessage) message.getContent()).getLng());
            CommonUtils.logDebug("weizhi1===>" +
                    ((LocationMessage) message.getContent()).getPoi());

            // Location taps return true whether or not a map app was found.
            return true;
        } else if (message.getContent() instanceof RichContentMessage) {
            flag = true;
        } else if (message.getContent() instanceof VoiceMessage) {
            flag = false;
        } else if (message.getContent() instanceof HQVoiceMessage) {
            flag = false;
        } else if (message.getContent() instanceof SightMessage) {
            flag = false;
        } else if (message.getContent() instanceof CallMessage) {
            // A call record is the call provider's: its tap redials (ChatCallMessageProvider).
            flag = false;
        } else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            //系统消息：部分类型跳转到用户主页
            if (message.getTargetId().equals("好友通知")) {
                // In a "好友通知" system conversation, the target id itself is passed as the profile
                // id.
                ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", message.getTargetId()).navigation();
            } else if (message.getTargetId().equals("系统通知")
                    && message.getContent() instanceof TextMessage) {
                // The extra is comma-separated: the first field names the notice kind, and the
                // second holds the user id for kinds that navigate.
                String extra = ((TextMessage) message.getContent()).getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    String str = extra.split(",")[0];
                    switch (str) {
                        // These notice kinds take no action and fall through to return true.
                        case "评论通知xb":
                        case "动态评论点赞xb":
                            break;
                        case "动态投币xb":
                            break;
                        case "跳转主页":
                            // For example "跳转主页,123" opens the profile "123"; an extra with no
                            // comma throws ArrayIndexOutOfBoundsException here.
                            ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", extra.split(",")[1]).navigation();
                            break;
                        case "关注xb":
                        case "名片报名xb":
                            ARouter.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", extra.split(",")[1]).navigation();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // System-conversation messages end here with flag still true, whether or not they
        // navigated.
        return flag;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onReadReceiptStateClick(Context context, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        // The check is "contains", so "http" anywhere in the link qualifies; other links return
        // false.
        if (!TextUtils.isEmpty(link) && link.contains("http")) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            // Throws ActivityNotFoundException if no app can view the URI.
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
