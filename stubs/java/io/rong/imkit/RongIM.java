// Stand-in for the RongCloud IM SDK (not served): the kit's entry point; records its set-up, connects the logged-in user and hands messages to the in-memory client.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Holds the kit's settings in one instance and forwards connecting, sending and unread clearing to
 * the in-process RongIMClient; quiet hours and voice type are only stored.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private Context context;
    private String appKey;
    private boolean enablePush;
    private IMCenter.VoiceMessageType voiceMessageType = IMCenter.VoiceMessageType.Ordinary;
    private boolean messageAttachedUserInfo;
    private String quietHoursStartTime;
    private int quietHoursSpanMinutes;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        INSTANCE.context = context;
        INSTANCE.appKey = appKey;
        INSTANCE.enablePush = enablePush;
    }

    public String getAppKey() {
        return appKey;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.getInstance().addOnReceiveMessageListener(listener);
    }

    public void setVoiceMessageType(IMCenter.VoiceMessageType type) {
        voiceMessageType = type;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public boolean isMessageAttachedUserInfo() {
        return messageAttachedUserInfo;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    /** The app holds no separate IM token: it connects with its login token and its user id. */
    public static void connect(String token, String userId) {
        RongIMClient.getInstance().connect(token, userId);
    }

    /**
     * The callback succeeds at once; there is no error path.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Only recorded here; no notification is muted by it.
     */
    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        quietHoursStartTime = startTime;
        quietHoursSpanMinutes = spanMinutes;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        quietHoursStartTime = null;
        quietHoursSpanMinutes = 0;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
