// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK, not served): keeps the context; no push cloud is reached.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public abstract class MiPushClient {
    public static Context sContext;

    public interface ICallbackResult {
    }

    /** No registration happens: there is no push server. */
    public static void initialize(Context context, String appId, String appKey, Object callback,
                                  String packageName, ICallbackResult result) {
        sContext = context;
    }
}
