// Stand-in for the Xiaomi push SDK's region check (not served): no app is restricted to the alternate host.
package unnamed;

import android.content.Context;

public final class PushUtils {
    public static boolean isRestricted(Context context) {
        return false;
    }
}
