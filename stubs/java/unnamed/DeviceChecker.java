// Stand-in for the Xiaomi push SDK's device checks (not served): the device is neither a legacy MIUI nor a secured one.
package unnamed;

import android.content.Context;

public final class DeviceChecker {
    public static boolean isLegacy(Context context) {
        return false;
    }

    public static boolean isSecure(Context context) {
        return false;
    }
}
