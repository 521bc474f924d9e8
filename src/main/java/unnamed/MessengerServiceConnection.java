/*
 * Links a MessengerClient to a bound service. On connect, it wraps the binder in a Messenger,
 * stores it on the client and sends the client's pending messages, holding the client's monitor
 * throughout. On disconnect, it clears the stored messenger.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.List;

public class MessengerServiceConnection implements ServiceConnection {

    public final MessengerClient messengerClient;

    public MessengerServiceConnection(MessengerClient messengerClient) {
        this.messengerClient = messengerClient;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
        synchronized (messengerClient) {
            MessengerClient.setMessenger(messengerClient, new Messenger(serviceBinder));
            MessengerClient.setBound(messengerClient, false);

            // Deal with pending messages
            for (Message message : (List<Message>) MessengerClient.getPendingMessages(messengerClient)) {
                try {
                    MessengerClient.getMessenger(messengerClient).send(message);
                } catch (RemoteException e) {
                    // A failed send is logged, and the loop moves on to the next message.
                    PushLogger.logException(e);
                }
            }
            // The queue is emptied after the loop, so messages whose send failed are dropped, not
            // retried.
            MessengerClient.getPendingMessages(messengerClient).clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        MessengerClient.setMessenger(messengerClient, null);
        MessengerClient.setBound(messengerClient, false);
    }
}
