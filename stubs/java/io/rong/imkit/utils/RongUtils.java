// Stand-in for the RongCloud IM SDK (not served): dp to px with the system display density.
package io.rong.imkit.utils;

import android.content.res.Resources;

public class RongUtils {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
