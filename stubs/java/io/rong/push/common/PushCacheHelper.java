// Stand-in for the RongCloud push SDK (not served): remembers whether notifications show the message content.
package io.rong.push.common;

import android.content.Context;

public class PushCacheHelper {
    private static final PushCacheHelper INSTANCE = new PushCacheHelper();

    private boolean pushContentShown = true;

    public static PushCacheHelper getInstance() {
        return INSTANCE;
    }

    public void setPushContentShowStatus(Context context, boolean show) {
        pushContentShown = show;
    }

    public boolean getPushContentShowStatus() {
        return pushContentShown;
    }
}
