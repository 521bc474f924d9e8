// Stand-in for the Xiaomi push SDK's message builder (not served): rebuilds a held message for the service to send.
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class PushMessageHelper {
    /** A copy of the held message, with its content and a copy of its meta info's extras. */
    public static MessageHolder buildMessage(XMPushService service, MessageHolder holder) {
        MessageHolder message = new MessageHolder();
        message.content = holder.content;
        message.metaInfo.extra.putAll(holder.metaInfo.extra);
        return message;
    }
}
