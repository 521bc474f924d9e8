/*
 * Reacts to connection state changes for the push service. Moving to binded marks the service
 * connected and then runs onConnected; moving to unbind logs and disconnects with code 70000001.
 * Any other target state is ignored, and from and reason are never read.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class ServiceStateListener implements ConnectionManager.ConnectionObserver.StateListener {
    public final XMPushService service;

    public ServiceStateListener(XMPushService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(ConnectionManager.ConnectionState from, ConnectionManager.ConnectionState to, int reason) {
        if(to == ConnectionManager.ConnectionState.binded) {
            ServiceHelper.setConnected(this.service, true);
            ServiceHelper.onConnected(this.service);
        } else if(to == ConnectionManager.ConnectionState.unbind) {
            LogUtil.debug("onChange unbind");
            ServiceHelper.disconnect(this.service, 70000001, " the push is not connected.");
        }
    }
}
