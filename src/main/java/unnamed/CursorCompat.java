/*
 * Offers a static call that sets a Bundle of extras on a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;

public final class CursorCompat {
  public static void setExtras(Cursor cursor, Bundle extras) {
    cursor.setExtras(extras);
  }
}
