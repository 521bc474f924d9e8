/*
 * Defers a MiPushClient.initialize call until run, passing MiPushClient.sContext, the stored id,
 * key, extra string and callback, with null as the fourth argument.
 */
package unnamed;

import com.xiaomi.mipush.sdk.MiPushClient;

public final class MiPushInitTask implements Runnable {
    public final String appId;
    public final String appKey;
    public final String extra;
    public final MiPushClient.ICallbackResult callback;

    public MiPushInitTask(String appId, String appKey, String extra, MiPushClient.ICallbackResult callback) {
        this.appId = appId;
        this.appKey = appKey;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void run() {
        MiPushClient.initialize(MiPushClient.sContext, appId, appKey, null, extra, callback);
    }
}
