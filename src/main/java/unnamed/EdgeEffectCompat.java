/*
 * Pulls an edge effect, passing syDiv only on API 21 and later; older versions take the
 * displacement alone.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static void onPull(EdgeEffect edgeEffect, float displacement, float syDiv) {
        if (Build.VERSION.SDK_INT >= 21) {
            edgeEffect.onPull(displacement, syDiv);
        } else {
            edgeEffect.onPull(displacement);
        }
    }
}
