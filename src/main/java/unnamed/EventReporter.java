package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Event Reporter
 */
public final class EventReporter {
    /**
     * report event
     */
    public synchronized static void reportEvent(Context context, String name, String key, String value) {
        if (StringUtils2.isEmpty(name) || StringUtils2.isEmpty(key)) {
            return;
        }

        if (context == null) {
            return;
        }

        try {
            String encrypt = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
            final Map<String, String> params = new HashMap<>();
            params.put(key, encrypt);
            EventLogger.log(context, name, params);
        } catch (Throwable e) {
            // ignore
        }
    }
}
