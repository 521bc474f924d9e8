/*
 * Sends one named event whose single parameter maps key to value passed through c.a, and hands it
 * to e.a. Calls are serialized on the class lock, and any Throwable is dropped.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.alipay.sdk.m.d0.a;
import com.alipay.sdk.m.e0.c;
import com.alipay.sdk.m.g0.e;

/**
 * Event Reporter
 */
public final class EventReporter {
    /**
     * report event
     */
    public synchronized static void reportEvent(Context context, String name, String key, String value) {
        // Returns without reporting when the check a.a holds for either name or key.
        if (a.a(name) || a.a(key)) {
            return;
        }

        if (context == null) {
            return;
        }

        try {
            // Everything from here on runs inside the catch, so a failure while building or
            // sending the event produces no report and no error.
            String encrypt = c.a(c.a(), value);
            final Map<String, String> params = new HashMap<>();
            params.put(key, encrypt);
            e.a(context, name, params);
        } catch (Throwable e) {
            // ignore
        }
    }
}
