package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * Queued on XMPushService to check whether a ping was answered. When it runs, if the connection is
 * still up and no pong has arrived for sentAt, it records a ping timeout in PushStats. It then
 * calls the service's oo1oo with 22. ooo returns a label that includes pingId.
 */
public class PingTimeoutTask extends XMPushService.oo11ooo {
    public final PushConnection connection;
    public final long sentAt;
    public final long pingId;

    public PingTimeoutTask(PushConnection pushConnection, int type, long sentAt, long pingId) {
        super(type);
        this.connection = pushConnection;
        this.sentAt = sentAt;
        this.pingId = pingId;
    }

    @Override // com.xiaomi.push.service.XMPushService.oo11ooo
    public void o0o0o() {
        // Gives other threads a chance to run before the connection state is checked.
        Thread.yield();
        if (this.connection.isConnected() && !this.connection.isPongReceived(this.sentAt)) {
            PushStats.getInstance(this.connection.service).recordPingTimeout();
            this.connection.service.oo1oo(22, null);
        }
    }

    @Override // com.xiaomi.push.service.XMPushService.oo11ooo
    public String ooo() {
        return "check the ping-pong." + this.pingId;
    }
}
