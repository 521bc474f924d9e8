// Stand-in for the Xiaomi push SDK's per-app push config reader (not served): no config is stored, so every read gives value 0.
package unnamed;

import android.content.Context;

public class ConfigReader {
    public final short value;

    public ConfigReader(short value) {
        this.value = value;
    }

    /** The push config value for the app (enterprise), from the cache unless forceRefresh. */
    public static ConfigReader read(Context context, String enterprise, boolean forceRefresh) {
        return new ConfigReader((short) 0);
    }

    public short value() {
        return value;
    }
}
