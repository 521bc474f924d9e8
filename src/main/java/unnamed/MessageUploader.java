/*
 * Turns AuthPacket objects into bytes and passes them, under a generated entry name, to br.a along
 * with a configuration object from bw.a. Callers do not write directly: the static enqueue methods
 * wrap the work in an UploadTask and hand it to cm.a().b. The task's a() method branches on its
 * action code. Code 1 writes one packet, code 2 joins a batch into one array before writing, and
 * code 3 fills in missing configuration fields and passes the result to br.a. The static fields
 * are settings shared by every task. The writing branches hold the MessageUploader class lock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.loc.ao;
import com.loc.aq;
import com.loc.az;
import com.loc.bq;
import com.loc.br;
import com.loc.bw;
import com.loc.bx;
import com.loc.by;
import com.loc.cb;
import com.loc.cc;
import com.loc.ce;
import com.loc.cf;
import com.loc.cm;
import com.loc.cn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class MessageUploader {
    /**
     * Read through getCachedConfig and passed to bw.a before every write and static update;
     * nothing in this class assigns it.
     */
    public static WeakReference<bq> configRef;
    /**
     * Scaled by 1024 when the static-update branch builds its DailyCountLimit, so the default 20
     * becomes 20480.
     */
    public static int cacheSizeA = 20;
    public static int cacheSizeB = 20;
    /**
     * Set only by configure, which clamps it at zero; it defaults to 0.
     */
    public static int cacheSizeC;
    /**
     * Set by configure and passed as the boolean argument to DailyCountLimit during a static
     * update.
     */
    public static boolean sendFlag;

    /**
     * One unit of work holding a context plus either a single packet, a batch, or neither, as its
     * action requires.
     */
    public static final class UploadTask extends cn {
        /**
         * a() compares action with the literals 1, 2 and 3 rather than with these fields, so these
         * values must stay equal to those literals.
         */
        public static int ACTION_STATIC_UPDATE = 3;
        public static int ACTION_WRITE_BATCH = 2;
        public static int ACTION_WRITE_SINGLE = 1;
        public int action;
        public List<AuthPacket> batch;
        public Context context;
        public AuthPacket single;

        /**
         * Leaves batch and single null; action 3 needs nothing more.
         */
        public UploadTask(Context context, int i) {
            this.context = context;
            this.action = i;
        }

        public UploadTask(Context context, int i, List<AuthPacket> list) {
            this(context, i);
            this.batch = list;
        }

        public UploadTask(Context context, int i, AuthPacket authPacket) {
            this(context, i);
            this.single = authPacket;
        }

        /**
         * Unknown action codes return without doing anything. Failures in actions 1 and 2 fall
         * through to a single aq.b call tagged "as" or "apb", while action 3 reports its own
         * failures under "usd".
         */
        @Override
        public final void a() {
            int currentAction = this.action;
            Throwable error;
            String tag;
            if (currentAction == 1) {
                tag = "as";
                try {
                    if (!(this.context == null || this.single == null)) {
                        synchronized (MessageUploader.class) {
                            // A null context or packet turns the task into a silent no-op.
                            if (!(this.context == null || this.single == null)) {
                                MessageUploader.writeBytesToFile(this.context, this.single.buildPacket());
                            }
                        }
                    }
                    // Returning here skips the shared error report at the end of the method.
                    return;
                } catch (Throwable th) {
                    error = th;
                }
            } else if (currentAction == 2) {
                tag = "apb";
                try {
                    synchronized (MessageUploader.class) {
                        if (!(this.batch == null || this.context == null)) {
                            ByteArrayOutputStream byteArrayOutputStream = null;
                            // Starts empty so that a failure while building still leaves an array
                            // to write. For example, if the second of two packets throws in
                            // buildPacket, "aStB" is logged and zero bytes are passed to
                            // writeBytesToFile.
                            byte[] bArr = new byte[0];
                            try {
                                byteArrayOutputStream = new ByteArrayOutputStream();
                                for (AuthPacket authPacket : this.batch) {
                                    // Null entries in the batch are skipped; the remaining packets
                                    // are concatenated back to back with no separator.
                                    if (authPacket != null) {
                                        byteArrayOutputStream.write(authPacket.buildPacket());
                                    }
                                }
                                bArr = byteArrayOutputStream.toByteArray();
                            } catch (Throwable e) {
                                aq.b(e, "stm", "aStB");
                            } finally {
                                if (byteArrayOutputStream != null) {
                                    try {
                                        byteArrayOutputStream.close();
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Sits outside the inner try, so an exception from the write reaches
                            // the outer catch and is reported as "apb".
                            MessageUploader.writeBytesToFile(this.context, bArr);
                        }
                    }
                    return;
                } catch (Throwable th) {
                    error = th;
                }
            } else if (currentAction == 3) {
                try {
                    if (this.context == null) {
                        return;
                    }
                    // Unlike actions 1 and 2, this branch takes no class lock.
                    bq config = bw.a(MessageUploader.getCachedConfig());
                    bw.a(this.context, config, ao.h, 1000, 307200, "2");
                    // Fields g, i and f are filled only when missing, so later static updates keep
                    // the objects created on the first run.
                    if (config.g == null) {
                        config.g = new bx(new cb(this.context, new by(new cc(new ce()))));
                    }
                    // h is reset on every run, but f is built from it only when f is still null.
                    config.h = 3600000;
                    // TextUtils.isEmpty covers both null and "", so either becomes "cKey".
                    if (TextUtils.isEmpty(config.i)) {
                        config.i = "cKey";
                    }
                    if (config.f == null) {
                        // With cacheSizeA and cacheSizeB at their default 20 and cacheSizeC at 0,
                        // DailyCountLimit receives 20480, 20480 and 0.
                        config.f = new TimedJob(this.context, config.h, config.i, new cf(config.a, new DailyCountLimit(this.context, MessageUploader.sendFlag, MessageUploader.getCacheSizeA() * 1024, MessageUploader.cacheSizeB * 1024, "staticUpdate", MessageUploader.getCacheSizeC() * 1024)));
                    }
                    br.a(config);
                    return;
                } catch (Throwable th) {
                    aq.b(th, "stm", "usd");
                    return;
                }
            } else {
                return;
            }
            // Reached only when action 1 or 2 threw.
            aq.b(error, "stm", tag);
        }
    }

    /**
     * A static synchronized method already holds the class lock, so the inner block simply
     * re-enters it. A negative size is clamped: configure(true, -5) leaves cacheSizeC at 0.
     */
    public static synchronized void configure(boolean z, int i) {
        synchronized (MessageUploader.class) {
            sendFlag = z;
            cacheSizeC = Math.max(0, i);
        }
    }

    public static int getCacheSizeA() {
        return cacheSizeA;
    }

    public static int getCacheSizeC() {
        return cacheSizeC;
    }

    public static WeakReference getCachedConfig() {
        return configRef;
    }

    /**
     * A null or empty list enqueues nothing, and any exception while enqueueing is swallowed, so
     * callers get no sign of failure.
     */
    public static synchronized void enqueueBatch(List<AuthPacket> list, Context context) {
        synchronized (MessageUploader.class) {
            try {
                if (!(list == null || list.size() == 0)) {
                    cm.a().b(new UploadTask(context, UploadTask.ACTION_WRITE_BATCH, list));
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Whatever PendingPackets.takeAll returns is appended to the caller's list, changing it. If
     * collecting fails, the failure is ignored and the caller's own packets are still enqueued.
     */
    public static synchronized void collectAndEnqueue(List<AuthPacket> list, Context context) {
        synchronized (MessageUploader.class) {
            try {
                List<AuthPacket> pending = PendingPackets.takeAll();
                if (pending != null && pending.size() > 0) {
                    list.addAll(pending);
                }
            } catch (Throwable th) {
            }
            enqueueBatch(list, context);
        }
    }

    /**
     * Has no null check or catch. A null packet still gets queued, and a() then skips it.
     */
    public static synchronized void enqueueSingle(AuthPacket authPacket, Context context) {
        synchronized (MessageUploader.class) {
            cm.a().b(new UploadTask(context, UploadTask.ACTION_WRITE_SINGLE, authPacket));
        }
    }

    /**
     * Not synchronized, unlike the other enqueue methods.
     */
    public static void enqueueStaticUpdate(Context context) {
        cm.a().b(new UploadTask(context, UploadTask.ACTION_STATIC_UPDATE));
    }

    /**
     * Not synchronized itself; actions 1 and 2 call it while holding the class lock.
     */
    public static void writeBytesToFile(Context context, byte[] bArr) throws IOException {
        bq config = bw.a(configRef);
        bw.a(context, config, ao.h, 1000, 307200, "2");
        if (config.e == null) {
            config.e = new az();
        }
        // random prefix plus timestamp gives a unique entry name
        String num = Integer.toString(new Random().nextInt(100));
        num = num + Long.toString(System.nanoTime());
        try {
            // Failures here are reported as "wts" and not rethrown, so callers see an exception
            // only if one arises before this call.
            br.a(num, bArr, config);
        } catch (Throwable th) {
            aq.b(th, "stm", "wts");
        }
    }
}
