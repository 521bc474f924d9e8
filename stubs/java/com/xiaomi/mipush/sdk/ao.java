// Stand-in for the Xiaomi push SDK's service client com.xiaomi.mipush.sdk.ao (not served; the SDK ships it under this name):
// holds the service Messenger, a connecting flag and the messages queued until the service connects.
package com.xiaomi.mipush.sdk;

import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

public class ao {
    private Messenger messenger;
    private boolean connecting;
    private final List<Message> pending = new ArrayList<>();

    public static void a(ao client, Messenger messenger) {
        client.messenger = messenger;
    }

    public static void a(ao client, boolean connecting) {
        client.connecting = connecting;
    }

    /** The queued messages. */
    public static List<Message> a_9(ao client) {
        return client.pending;
    }

    /** The service Messenger, null while not connected. */
    public static Messenger a_6(ao client) {
        return client.messenger;
    }
}
