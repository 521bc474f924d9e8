package unnamed;

import android.graphics.Point;

/**
 * Screen sizes looked up by index, one point per orientation; null where the table has none.
 */
public interface ScreenSizeTable {
    Point getPortraitSize(int index);

    Point getLandscapeSize(int index);
}
