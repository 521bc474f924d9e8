/*
 * Runs as a push-service job: o0o0o hands the selection events to the service's ooo10o1, and an
 * XmPushException is logged, then passed to oo1oo with 10.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * Job that sends a batch of messages through the push service.
 */
public class BatchSendMessageJob extends XMPushService.oo11ooo {
    public XMPushService service = null;
    public SelectionEvent[] selectionEvents;

    public BatchSendMessageJob(XMPushService service, SelectionEvent[] events) {
        super(4);
        this.service = service;
        this.selectionEvents = events;
    }

    @Override
    public void o0o0o() {
        try {
            // A null array skips the service call entirely.
            if(this.selectionEvents != null) {
                this.service.ooo10o1(this.selectionEvents);
            }

        } catch (XmPushException e) {
            PushLogger.logException(e);
            this.service.oo1oo(10, e);
        }
    }

    @Override
    public String ooo() {
        return "batch send message.";
    }
}
