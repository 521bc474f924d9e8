/*
 * Sets up the RongIM chat SDK and turns incoming chat messages into refresh events, sounds and an
 * in-app popup. After setApplication supplies the context, initRongCloud configures push,
 * registers the custom message types, item providers, activities and user info providers, and
 * installs a receive listener. That listener sends each callback with hasPackage false to
 * dispatchReceivedMessage. It posts refresh events and, for qualifying background messages, stores
 * the sender in transitionStr and schedules a delayed message on handler. When that message fires,
 * handler reads transitionStr and, unless ChartActivity is in front, plays an alert, vibrates and
 * opens an invite popup; preTime and transitionStr are the state shared between the listener and
 * the handler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;

import com.ralteno.ddc.base.Baseapplicton;
import com.ralteno.ddc.bean.CustomizeDestroyafterlookProvider;
import com.ralteno.ddc.bean.DestroyAfterLookMessage;
import com.ralteno.ddc.bean.MessageRefreshMsg;
import com.ralteno.ddc.bean.SessionRefreshMsg;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.im.MyPPMessage;
import com.ralteno.ddc.im.message.CallMessage;
import com.ralteno.ddc.im.message.CrazyAdventureMessage;
import com.ralteno.ddc.im.message.GatheringMessage;
import com.ralteno.ddc.im.message.ImExchangePicMessage;
import com.ralteno.ddc.im.message.ImWishMessage;
import com.ralteno.ddc.im.message.RedPackMessage;
import com.ralteno.ddc.ui.activity.MainActivity;
import com.ralteno.ddc.ui.activity.group.DynamicInfoMessage;
import com.ralteno.ddc.ui.activity.group.GiftMessage;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.common.PushCacheHelper;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

public class RongImManager {
    /**
     * Eagerly created singleton; getInstance and setApplication both hand back this object, so all
     * the state below is shared app-wide.
     */
    public static RongImManager instance = new RongImManager();

    public static RongImManager getInstance() {
        return instance;
    }

    /**
     * Must be set through setApplication before initRongCloud, since SDK init, resource URIs, the
     * ringtone and the vibrator all read it.
     */
    public Application application;
    /**
     * Time in milliseconds of the last scheduled popup; starting at zero makes the first
     * qualifying message always schedule one.
     */
    public long preTime = 0L;
    /**
     * Holds senderId,portraitUri,name for the most recent qualifying background message; written
     * by dispatchReceivedMessage and read when the handler fires, and empty before the first such
     * message so the handler skips.
     */
    public String transitionStr = "";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Within this class, code 50 is sent only by dispatchReceivedMessage, 800 ms after a
            // qualifying message.
            if (msg.what == 50) {
                // Drops any other queued popup messages so one firing shows at most one popup.
                removeMessages(50);
                // Skips the popup while no activity is tracked or the current screen is
                // ChartActivity, the conversation screen registered in initRongCloud.
                if (!TextUtils.isEmpty(transitionStr) && AppActivityTracker.getInstance().getActivity() != null && !AppActivityTracker.getInstance().getActivity().getLocalClassName().contains("ChartActivity")) {
                    // 限制为三段，保留昵称为空时的末尾空串
                    String[] split = transitionStr.split(",", 3);
                    // Example: "u1,,Bob" splits into u1, an empty portrait and Bob, giving
                    // showNotification("u1", "", "Bob"); a comma inside the name stays in the
                    // third part.
                    showNotification(split[0], split[1], split[2]);
                }
            }
        }
    };

    /**
     * 初始化融云
     */
    public void initRongCloud() {
        PushConfig config = new PushConfig.Builder().enableFCM(false).build();
        RongPushClient.setPushConfig(config);
        RongIM.init(application, "YOUR_RONG_APP_KEY", true);
        RongConfigCenter.featureConfig().enableReference(false);
        // Installs the receive listener that feeds dispatchReceivedMessage.
        registerMessageListener();  //注册消息接受
        PushCacheHelper.getInstance().setPushContentShowStatus(application, true);
        // Collects the ten custom content classes so they are registered with the client in one
        // call.
        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(RedPackMessage.class);
        list.add(CrazyAdventureMessage.class);
        list.add(DynamicInfoMessage.class);
        list.add(GiftMessage.class);
        list.add(DestroyAfterLookMessage.class);
        list.add(MyPPMessage.class);
        list.add(GatheringMessage.class);
        list.add(ImWishMessage.class);
        list.add(ImExchangePicMessage.class);
        list.add(CallMessage.class);
        RongIMClient.registerMessageType(list);
        RongConfigCenter.conversationConfig().addMessageProvider(new SystemMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ImWishMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new RedPackMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CrazyAdventureMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new DynamicInfoMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ExchangePicMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new GiftMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomizeDestroyafterlookProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ChatCallMessageProvider());
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MainActivity.class);
        // ChartActivity opens conversations; the popup handler checks for this class name before
        // showing anything.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ChartActivity.class);
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality);
        // dispatchReceivedMessage builds a popup only when a message's content carries user info.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        setupExtensionConfig();
        RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationFilter());
        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickHandler("0"));
        registerSystemUserInfos();
    }

    /**
     * 注册系统会话的用户信息。
     */
    public void registerSystemUserInfos() {
        //活动消息
        RongIM.getInstance().refreshUserInfoCache(
                new UserInfo("活动消息", "活动消息", Uri.parse("http://images.app.example/xbbaomingtongzhi.png")));
        // 系统通知
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            // This first provider answers every user id with the system notice info.
            @Override
            public UserInfo getUserInfo(String userId) {
                return new UserInfo("系统通知", "系统通知", ImageLoader.getInstance().getResourceUri(application, R.drawable.im_ic_sys_notify));
            }
        }, true);
        RongIM.getInstance().refreshUserInfoCache(
                new UserInfo("谁看过我", "谁看过我", ImageLoader.getInstance().getResourceUri(application, R.drawable.im_ic_look_me)));

        // This second provider is the one that falls back to fetching unknown users.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                if (userId.equals("系统通知")) {
                    return new UserInfo("系统通知", "系统通知", ImageLoader.getInstance().getResourceUri(application, R.drawable.im_ic_sys_notify));
                }
                // Answers the system and friend notice ids; any other user is fetched from the backend into the cache.
                if (!userId.equals("好友通知")) {
                    UserActionManager.fetchUserInfo(userId, null, true);
                    // Returns null for such ids rather than the fetched info.
                    return null;
                }
                return new UserInfo("好友通知", "好友通知", Uri.parse("http://images.app.example/haoyoutongzhi2.png"));
            }
        }, true);
        RongIM.getInstance().refreshUserInfoCache(
                new UserInfo("好友通知", "好友通知", Uri.parse("http://images.app.example/haoyoutongzhi2.png")));
    }


    /**
     * 显示推送弹窗
     *
     * @param userId:用户id
     * @param name:昵称
     * @param headPortraitUri:头像url
     */
    public final void showNotification(String userId, String headPortraitUri, String name) {
        // Does nothing, not even the sound, when no activity is tracked; otherwise sound and
        // vibration come before the popup.
        if (AppActivityTracker.getInstance().getActivity() != null) {
            playAlertAndVibrate();
            // The popup takes the portrait before the user id.
            DialogManager.getInstance().showInvitePopup(AppActivityTracker.getInstance().getActivity(), headPortraitUri, userId, name);
        }
    }

    /**
     * 设置扩展功能相关
     */
    public final void setupExtensionConfig() {
        RongExtensionManager.getInstance().setExtensionConfig(new PluginExtensionConfig());
    }


    /**
     * 播放声音/振动提醒
     */
    @SuppressLint("MissingPermission")
    public final void playAlertAndVibrate() {
        Uri ring = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone rt = RingtoneManager.getRingtone(application, ring);
        rt.play();
        Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 1000 ms; the ringtone and the vibrator are both looked up from application.
        vibrator.vibrate(1000);
    }


    public RongImManager setApplication(Application app) {
        application = app;
        // Returns the shared instance, allowing getInstance().setApplication(app).initRongCloud().
        return instance;
    }

    /**
     * 注册消息接受
     */
    @SuppressLint("CheckResult")
    public final void registerMessageListener() {
        RongIM.addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int i, boolean hasPackage, boolean offline) {
                // Only callbacks with hasPackage false are dispatched; the rest return false
                // without fetching user info or posting events.
                if (!hasPackage) {
                    return dispatchReceivedMessage(message, i);
                }
                return false;
            }
        });
    }

    /**
     * 处理收到的消息，播放了提示音时返回 true
     */
    public final boolean dispatchReceivedMessage(io.rong.imlib.model.Message message, int i) {
        String targetId = message.getTargetId();
        // Requests the sender's user info for every dispatched message, system ones included.
        UserActionManager.fetchUserInfo(message.getSenderUserId(), null, false);
        // Non-system messages post a SessionRefreshMsg for their target id under code 777.
        if (message.getConversationType() != Conversation.ConversationType.SYSTEM) {
            SessionRefreshMsg sessionRefreshMsg = new SessionRefreshMsg();
            sessionRefreshMsg.setTargeId(targetId);
            EvBusUtils.postMsg(sessionRefreshMsg, 777);
        }

        if (message.getContent() instanceof TextMessage && message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            TextMessage textMessage = ((TextMessage) message.getContent());
            String extra = textMessage.getExtra();
        }
        // The popup path needs a non-system message with attached user info while the app is in
        // the background.
        if (message.getConversationType() != Conversation.ConversationType.SYSTEM && message.getContent().getUserInfo() != null && Baseapplicton.isAppInBackground()) {
            Uri portraitUri = message.getContent().getUserInfo().getPortraitUri();
            // Example: sender u1, no portrait and name Bob give "u1,,Bob". This is overwritten on
            // every qualifying message, even when no new popup is scheduled, so a pending popup
            // shows the latest sender.
            transitionStr = message.getSenderUserId() + "," + (portraitUri == null ? "" : portraitUri.toString()) + "," + message.getContent().getUserInfo().getName() + "";
            long currentTime = System.currentTimeMillis();
            // With preTime 10000, a message at 12000 only updates transitionStr, while one at
            // 14500 schedules again and sets preTime to 14500.
            if ((currentTime - preTime) > 4000) {
                // The 800 ms delay lets later messages in a burst replace transitionStr before the
                // handler reads it.
                handler.sendEmptyMessageDelayed(50, 800);
                preTime = currentTime;
            }
        }

        // Every dispatched message is posted under code 10086 along with the count i.
        MessageRefreshMsg messageRefreshMsg = new MessageRefreshMsg();
        messageRefreshMsg.setNum(i);
        messageRefreshMsg.setMessage(message);
        EvBusUtils.postMsg(messageRefreshMsg, 10086);

        // Plays the default notification sound and returns true only when a login exists and its
        // push setting equals 2; otherwise returns false.
        if (UserActionManager.getInstance().getLoginBean() != null && 2 == UserActionManager.getInstance().getLoginBean().getUserDesc().getPushOn()) {
            Uri ring = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone rt = RingtoneManager.getRingtone(application, ring);
            rt.play();
            return true;
        }
        return false;
    }
}
