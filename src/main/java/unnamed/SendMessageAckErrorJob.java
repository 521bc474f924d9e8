/*
 * Push-service job that rebuilds the held message, tags it with error and reason extras, and sends
 * it through the service. If building or sending throws XmPushException, the exception is logged
 * and passed to the service's oo1oo together with 10.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class SendMessageAckErrorJob extends XMPushService.oo11ooo {
    public final MessageHolder messageHolder;
    public final String errorType;
    public final String reason;
    public final XMPushService xmPushService;

    /**
     * i is passed to the superclass constructor unchanged; the other arguments are only stored.
     */
    public SendMessageAckErrorJob(int i, XMPushService service, MessageHolder holder, String error, String reasonText) {
        super(i);
        xmPushService = service;
        messageHolder = holder;
        errorType = error;
        reason = reasonText;
    }

    @Override
    public void o0o0o() {
        try {
            MessageHolder message = PushMessageHelper.buildMessage(xmPushService, messageHolder);
            message.metaInfo.putExtra("error", errorType);
            message.metaInfo.putExtra("reason", reason);
            PushSender.send(xmPushService, message);
        } catch (XmPushException e) {
            PushLogger.log(e);
            xmPushService.oo1oo(10, e);
        }
    }

    @Override
    public String ooo() {
        return "send wrong message ack for message.";
    }
}
