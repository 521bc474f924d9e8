// Stand-in for the Xiaomi push SDK's server connection (not served): never connected, so no ping goes out and no pong is awaited.
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PushConnection {
    public final XMPushService service;
    public long lastPongAt;

    public PushConnection(XMPushService service) {
        this.service = service;
    }

    public boolean isConnected() {
        return false;
    }

    /** Whether a pong came at or after the time. */
    public boolean isPongReceived(long since) {
        return lastPongAt >= since;
    }
}
