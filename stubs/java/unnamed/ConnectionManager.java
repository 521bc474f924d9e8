// Stand-in for the Xiaomi push SDK's client connection manager (not served): keeps one ConnectionObserver per host and port; none ever connects.
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.Map;

public class ConnectionManager {
    public static final ConnectionManager INSTANCE = new ConnectionManager();
    public final Map<String, ConnectionObserver> connections = new HashMap<>();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    /** The observer for the host and port, made on first use. */
    public synchronized ConnectionObserver getConnection(String host, String port) {
        String key = host + "|" + port;
        ConnectionObserver observer = connections.get(key);
        if (observer == null) {
            observer = new ConnectionObserver(null, host, port);
            connections.put(key, observer);
        }
        return observer;
    }

    public enum ConnectionState {
        unbind,
        binding,
        binded
    }

    /** One client's login to the push service: its host and port, the service and the connection once bound. */
    public static class ConnectionObserver {
        public final XMPushService service;
        public final String host;
        public final String port;
        public PushConnection xmConnection;

        public ConnectionObserver(XMPushService service, String host, String port) {
            this.service = service;
            this.host = host;
            this.port = port;
        }

        public static XMPushService getService(ConnectionObserver observer) {
            return observer.service;
        }

        public interface StateListener {
            void onStateChanged(ConnectionState from, ConnectionState to, int reason);
        }

        /** What a peer check needs: the observer to check and the one whose service reconnects it. */
        public static class PeerCheckHolder {
            public final ConnectionObserver observer;
            public final ConnectionObserver outer;

            public PeerCheckHolder(ConnectionObserver observer, ConnectionObserver outer) {
                this.observer = observer;
                this.outer = outer;
            }
        }
    }
}
