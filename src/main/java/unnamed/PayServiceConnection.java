/*
 * Connects the client's bound payment service to the client. On connect it stores the service
 * interface and wakes a thread waiting on the client's lock. On disconnect it clears the stored
 * interface.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

/**
 * Pay Service Connection
 */
public final class PayServiceConnection implements ServiceConnection {

    public final AlipayServiceClient host;

    public PayServiceConnection(AlipayServiceClient host) {
        this.host = host;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Storing the interface and calling notify both happen under the same lock, so a waiter
        // that wakes sees the stored interface.
        synchronized (AlipayServiceClient.getLock(host)) {
            AlipayServiceClient.setAlixPay(host, IAlixPay.Stub.asInterface(service));
            AlipayServiceClient.getLock(host).notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clears the interface without taking the lock or notifying anyone.
        AlipayServiceClient.setAlixPay(host, null);
    }

}
