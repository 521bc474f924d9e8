/*
 * Records the outcome of one push-connection bind and reports it as a stats event.
 * registerListener subscribes to connection state changes and fetches clientInfo from the service.
 * onStateChanged keeps only the first change out of binding and passes a BindStatsJob to the
 * service on every change. bindConnection then unsubscribes and turns the recorded state and
 * reason into an event for StatsCollector. registerListener must run before bindConnection
 * reports, because the event takes its host from clientInfo.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * 上报 {@link XMPushService} 连接绑定结果的统计
 */
public class XmppConnectionBinder implements ConnectionManager.ConnectionObserver.StateListener {
    /**
     * Set once the first change out of binding is recorded; after that, later changes no longer
     * overwrite state or reason.
     */
    public boolean bindStarted =false;

    public XmppConnectionBinder(XMPushService service, ConnectionManager.ConnectionObserver listener) {
        this.service = service;
        this.state = ConnectionManager.ConnectionState.binding;
        this.stateListener = listener;
    }


    public int reason;
    public ConnectionManager.ConnectionState state;
    public XMPushService service;
    public PushConnection clientInfo;
    public ConnectionManager.ConnectionObserver stateListener;


    /**
     * 上报绑定结果。
     */
    public final void bindConnection() {

        unregisterListener();
        if (!bindStarted) return;
        // Reason 11 is never reported.
        if (this.reason == 11) {
            return;
        }
        StatsEvent stat = StatsCollector.getInstance().createPacket();
        switch (state) {
            case unbind:
                // 17: read timeout, 21: bind timeout
                if (this.reason == 17) {
                    stat.eventType = StatsEventType.BIND_TCP_READ_TIMEOUT.getValue();
                } else if (this.reason == 21) {
                    stat.eventType = StatsEventType.BIND_TIMEOUT.getValue();
                } else {
                    // For other unbind reasons, the type and description come from the collector
                    // connection's last error; a NullPointerException there drops the event
                    // entirely.
                    try {
                        ExceptionMapper.ErrorResult result = ExceptionMapper.map(StatsCollector.getConnection().getLastError());
                        stat.eventType = result.type.getValue();
                        stat.setDescription(result.description);
                    } catch (NullPointerException exception) {
                        stat = null;
                    }
                }
                break;

            case binded:
                stat.eventType = StatsEventType.BIND_SUCCESS.getValue();
                break;
            // Any other state still sends the packet, with eventType left as createPacket set it.
            default:
                break;
        }

        if (stat != null) {

            stat.setHost(this.clientInfo.getHost());
            stat.setUser(this.stateListener.userId);
            stat.value = 1;

            try {
                // The channel id is parsed and narrowed to a byte, e.g. "300" becomes 44; a
                // non-numeric id is skipped and the event is sent without it.
                byte channelId = (byte) Integer.parseInt(this.stateListener.channelId);
                stat.setChannelId(channelId);
            } catch (NumberFormatException ignore) {

            }
            StatsCollector.getInstance().addEvent(stat);
        }
    }

    public static void triggerBind(XmppConnectionBinder binder) {
        binder.bindConnection();
    }


    public void registerListener() {
        stateListener.addStateListener(this);
        this.clientInfo = service.a00o0a();
    }

    @Override
    public void onStateChanged(ConnectionManager.ConnectionState oldState, ConnectionManager.ConnectionState newState, int reason) {
        if (!bindStarted && oldState == ConnectionManager.ConnectionState.binding) {
            this.state = newState;
            this.reason = reason;
            bindStarted = true;
        }
        // A job is passed to the service on every state change, including those after the first,
        // for as long as this listener stays registered.
        this.service.o0ooo(new BindStatsJob(this,4));
    }

    public final void unregisterListener() {
        this.stateListener.removeStateListener(this);
    }
}
