/*
 * Supplies a Notification.Builder to code that needs to build a notification.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createNotificationBuilder();
}
