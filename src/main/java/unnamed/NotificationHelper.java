package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts push notifications through NotificationManager, by tag and id.
 */
public final class NotificationHelper {

    /**
     * The key NotificationTask is scheduled under: one per tag and id, e.g. "push_7" for tag
     * "push" and id 7.
     */
    public static String getNotificationKey(int notificationId, String tag) {
        return tag + "_" + notificationId;
    }

    /**
     * Shows the notification for the package under the tag and id; it replaces one already shown
     * with both. A missing NotificationManager drops it.
     */
    public static void showNotification(Context context, String packageName, int notificationId, String tag,
                                        Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            PushLogger.error("no NotificationManager, dropped notification for " + packageName);
            return;
        }
        manager.notify(tag, notificationId, notification);
    }
}
