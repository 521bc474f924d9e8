package unnamed;

import android.app.Notification;
import android.content.Context;

import java.util.Map;

/**
 * 分发通知并处理 Token 更新的抽象处理器。
 */
public abstract class PushNotificationHandler {

    /**
     * 构建通知。
     *
     * @param message           远端消息的数据
     * @param notificationIndex 通知的索引
     * @return 构建好的通知
     */
    public abstract NotificationBuilder buildNotification(Context context, int notificationIndex, String tag, Map<String, String> message);

    /**
     * 处理通知。
     *
     * @param message 远端消息的数据
     */
    public abstract boolean handleNotification(Map<String, String> message, int notificationIndex, Notification notif);

    /**
     * 判断是否处理该通知。
     *
     * @param context 上下文
     */
    public abstract boolean shouldHandleNotification(final Context context, int notifIndex, String tag, Map<String, String> message);

    /**
     * 收到 token。
     *
     * @param token 推送 token
     */
    public abstract void onTokenReceived(String token);

    /**
     * 展示通知。
     *
     * @param messageHolder 消息持有者
     * @param message       远端消息的数据
     */
    public abstract void showNotification(MessageHolder messageHolder, Map<String, String> message, int notifIndex, android.app.Notification notif);

}
