// Stand-in for the Xiaomi push SDK's service accessors (not served): marks the service connected or drops its connection.
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class ServiceHelper {
    public static void setConnected(XMPushService service, boolean connected) {
        service.connected = connected;
    }

    /** Hook for when the push connection is bound: the stand-in has nothing to resend. */
    public static void onConnected(XMPushService service) {
    }

    public static void disconnect(XMPushService service, int reason, String message) {
        service.connected = false;
        service.oo1oo(reason, new XmPushException(message));
    }
}
