// Stand-in for the Xiaomi push SDK's connection stats (not served): counts ping timeouts; nothing is uploaded.
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PushStats {
    public static final PushStats INSTANCE = new PushStats();
    public int pingTimeouts;

    public static PushStats getInstance(XMPushService service) {
        return INSTANCE;
    }

    public synchronized void recordPingTimeout() {
        pingTimeouts++;
    }
}
