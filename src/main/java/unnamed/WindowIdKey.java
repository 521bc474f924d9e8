/*
 * A key that compares views by the WindowId of their window, so views in the same window give
 * equal keys. Both hashCode and equals delegate to windowId.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdKey implements ViewKey {
    public final WindowId windowId;

    public WindowIdKey(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof WindowIdKey && ((WindowIdKey) that).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
