/*
 * On connect, while holding the lock on the ao instance, it hands ao a Messenger for the bound
 * service, sends each message in the list returned by ao.a_9 through the Messenger returned by
 * ao.a_6, then clears that list. On disconnect it passes a null Messenger and false to ao.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.mipush.sdk.ao;

import java.util.Iterator;

public class MessengerConnection implements ServiceConnection {
    public final ao pushHandler;

    public MessengerConnection(ao pushHandler) {
        this.pushHandler = pushHandler;
    }

    public void onServiceConnected(ComponentName className, IBinder service) {
        synchronized (this.pushHandler) {
            ao.a(this.pushHandler, new Messenger(service));
            ao.a(this.pushHandler, false);
            // Send the messages queued while the service was not connected
            Iterator iterator = ao.a_9(this.pushHandler).iterator();
            while (iterator.hasNext()) {
                try {
                    // A RemoteException on one message is logged and the loop moves to the next;
                    // the list is cleared afterwards, so that message is not sent again.
                    ao.a_6(this.pushHandler).send((Message) iterator.next());
                } catch (RemoteException e) {
                    PushLogger.log(e);
                }
            }
            ao.a_9(this.pushHandler).clear();
        }
    }

    public void onServiceDisconnected(ComponentName className) {
        ao.a(this.pushHandler, (Messenger) null);
        ao.a(this.pushHandler, false);
    }
}
