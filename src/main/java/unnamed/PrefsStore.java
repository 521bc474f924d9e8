/*
 * Wraps one private SharedPreferences file named by PREFS_NAME. Each helper looks the file up
 * again from the given context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the app's private "alipay_sdk_prefs" preferences.
 */
public final class PrefsStore {
    public static final String PREFS_NAME = "alipay_sdk_prefs";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply saves to disk in the background, but a read right after it already sees the new
        // value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
