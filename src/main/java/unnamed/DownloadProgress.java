/*
 * Keeps one progress notification for a download. The constructor creates a low-importance channel
 * on API 26 and later, then builds an ongoing, alert-once notification with an empty 0 to 100 bar
 * and posts it. Each setProgress reposts under the same id, so the existing notification is
 * updated in place, and finish cancels that id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import net.ibhkfvu.cxlv.R;

/**
 * The notification that shows the update download's progress in percent; finish removes it.
 */
public class DownloadProgress {
    public static final String CHANNEL_ID = "download";
    public static final int NOTIFICATION_ID = 101;

    public final NotificationManagerCompat manager;
    public final NotificationCompat.Builder builder;

    public DownloadProgress(Context context) {
        manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载",
                    NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo_icon)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        notifyProgress();
    }

    public void setProgress(int progress) {
        // Progress is taken as a percent of 100 with no clamping: 42 fills the bar to 42 and shows
        // "42%".
        builder.setProgress(100, progress, false).setContentText(progress + "%");
        notifyProgress();
    }

    public void finish() {
        // Cancelling an id that was never posted, as when notifications were off, does nothing.
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * Posting is skipped while the user has not allowed notifications (API 33 and later ask).
     */
    @SuppressWarnings("MissingPermission")
    public void notifyProgress() {
        if (manager.areNotificationsEnabled()) {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
