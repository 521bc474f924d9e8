// Stand-in for the Xiaomi push SDK's feature switch read by ThriftUtil's flags (not served): the feature is off.
package unnamed;

import android.content.Context;

public final class FeatureToggle {
    public static boolean isEnabled(Context context) {
        return false;
    }
}
