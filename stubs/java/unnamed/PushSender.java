// Stand-in for the Xiaomi push SDK's message sender (not served): hands the message to the service, which has no connection to send it on.
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class PushSender {
    public static void send(XMPushService service, MessageHolder message) throws XmPushException {
        service.ooo10o1(new Object[]{message});
    }
}
