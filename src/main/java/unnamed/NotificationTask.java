/*
 * A PushScheduler job that holds everything needed to show one notification and passes it to
 * NotificationHelper when run. Its key is derived from the notification id and tag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.os.Build;

/**
 * 任务
 *
 */
public final class NotificationTask extends PushScheduler.Job {
    public final int notificationId;
    public final Context context;
    public final String packageName;
    public final Notification notification;
    public final String tag;

    public NotificationTask(int notificationId, String tag, Context context, String packageName, Notification notification) {
        this.notificationId = notificationId;
        this.tag = tag;
        this.context = context;
        this.packageName = packageName;
        this.notification = notification;
    }

    @Override
    public String getKey() {
        // Only the id and tag feed the key, so two tasks with the same id and tag report the same
        // key whatever their package or notification content.
        return NotificationHelper.getNotificationKey(notificationId, tag);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void run() {
        // Passes the stored fields unchanged, so nothing needs setting after construction.
        NotificationHelper.showNotification(this.context, this.packageName, this.notificationId, this.tag, this.notification);
    }
}
