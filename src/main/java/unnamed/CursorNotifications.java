/*
 * Two static calls that forward straight to the Cursor's own setNotificationUris and
 * getNotificationUris, adding no checks and passing the URI list through as given.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * Helper access to {@link Cursor} notification URI features.
 */
public final class CursorNotifications {

  public static void setNotificationUris(Cursor cursor, ContentResolver cr, List<Uri> uris) {
    cursor.setNotificationUris(cr, uris);
  }

  public static List<Uri> getNotificationUris(Cursor cursor) {
    return cursor.getNotificationUris();
  }
}
