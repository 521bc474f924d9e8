// Stand-in for com.alipay.sdk.auth.AuthActivity of older Alipay SDKs (15.8.40, the served one, has none): the auth page's WebView and the last result its bridge sent.
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

public class AuthActivity extends Activity {
    public WebView webView;
    public Command lastResult;

    /** Takes a result from the page's bridge; an "exit" result closes the page. */
    public static void ooo(AuthActivity activity, Command result) {
        activity.lastResult = result;
        if ("exit".equals(result.name)) {
            activity.finish();
        }
    }

    public static WebView oooo1oo(AuthActivity activity) {
        return activity.webView;
    }
}
