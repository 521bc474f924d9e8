package unnamed;

import com.alipay.android.app.IAlixPay;

/**
 * Holds the Alipay app's pay service once PayServiceConnection has bound it; waiters wait on the
 * lock, which is notified when the service connects.
 */
public class AlipayServiceClient {
    public final Object lock = new Object();
    public volatile IAlixPay alixPay;

    public static Object getLock(AlipayServiceClient client) {
        return client.lock;
    }

    public static void setAlixPay(AlipayServiceClient client, IAlixPay alixPay) {
        client.alixPay = alixPay;
    }
}
