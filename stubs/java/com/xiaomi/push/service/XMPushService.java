// Stand-in for com.xiaomi.push.service.XMPushService (Xiaomi push SDK, not served): a Service without a push connection
// that runs the jobs posted to it. Member names are the ones the callers use; the SDK's own are not published.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class XMPushService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A job for the service: o0o0o() does the work, ooo() describes it. */
    public static abstract class oo11ooo {
        public final int type;

        public oo11ooo(int type) {
            this.type = type;
        }

        public abstract void o0o0o();

        public abstract String ooo();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Posts a job. */
    public void o0ooo(final oo11ooo job) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                job.o0o0o();
            }
        });
    }

    /** Sends packets: there is no connection, so nothing goes out. */
    public void ooo10o1(Object[] packets) throws unnamed.XmPushException {
    }

    /** Drops the connection for a reason: there is none to drop. */
    public void oo1oo(int reason, Exception cause) {
    }

    /** Whether the push connection is bound; set through the push copies' ServiceHelper. */
    public boolean connected;

    /** Reconnects a client (package and user) for a reason: there is no server to reach. */
    public void oo0ooo(String packageName, String userId, int reason, String message, String extra) {
    }
}
