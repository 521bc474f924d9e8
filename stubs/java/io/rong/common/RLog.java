// Stand-in for the RongCloud IM SDK (not served): logs through android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
