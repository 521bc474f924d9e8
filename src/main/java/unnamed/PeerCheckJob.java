/*
 * A job whose o0o0o looks up the connection for the holder's observer host and port. Only when
 * that connection has no xmConnection does it call oo0ooo on the holder's service with the same
 * host, port and the value 2.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PeerCheckJob extends XMPushService.oo11ooo {
    public final ConnectionManager.ConnectionObserver.PeerCheckHolder holder;

    public PeerCheckJob(ConnectionManager.ConnectionObserver.PeerCheckHolder holder, int id) {
        super(id);
        this.holder = holder;
    }

    @Override
    public void o0o0o() {
        if(ConnectionManager.getInstance().getConnection(this.holder.observer.host, this.holder.observer.port).xmConnection == null) {
            ConnectionManager.ConnectionObserver.getService(this.holder.outer).oo0ooo(this.holder.observer.host, this.holder.observer.port, 2, null, null);
        }

    }

    @Override
    public String ooo() {
        return "check peer job";
    }
}
