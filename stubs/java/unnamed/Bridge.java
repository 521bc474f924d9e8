// Stand-in for the auth page's JS bridge of older Alipay SDKs (gone from 15.8.40, the served one): answers go to an AuthCallback as "callback" commands.
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Bridge {
    public final Context context;
    public final AuthCallback callback;

    public Bridge(Context context, AuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void sendResult(String callbackId, int code) throws JSONException {
        callback.handleAuthResult(new Command("callback", new JSONObject().put("error", code), callbackId));
    }
}
