/*
 * Serializes client state into byte arrays through a builder inherited from BufferEncoder, which
 * is constructed with 5120. buildPacket encodes the PushState values as one record, and
 * encodeItems encodes an order blob, an optional notify blob and typed packets. Each build resets
 * the shared builder first and reports failures through ee.a, returning null.
 */
package unnamed;

import java.util.List;

import com.loc.cx;
import com.loc.da;
import com.loc.df;
import com.loc.eb;
import com.loc.ed;
import com.loc.ee;

public final class RequestEncoder extends BufferEncoder {
    public static RequestEncoder INSTANCE = new RequestEncoder();

    public RequestEncoder() {
        super(5120);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static RequestEncoder getInstance() {
        return INSTANCE;
    }

    public final byte[] buildPacket() {
        reset();
        byte[] data = null;
        try {
            // Each string is added to the builder first and only its returned int offset is kept,
            // because ed.a takes offsets rather than strings.
            int clientIdStr = builder.a(PushState.getClientId());
            int appkeyStr = builder.a(PushState.getAppKey());
            int channelStr = builder.a(PushState.getChannel());
            int pushTopicStr = builder.a(PushState.getPushTopic());
            // Session id and device token may be null, so they become empty strings before
            // encoding.
            int sessionIdStr = builder.a(nullToEmpty(PushState.getSessionId()));
            int deviceTokenStr = builder.a(nullToEmpty(PushState.getDeviceToken()));
            long alias = eb.a(PushState.getAlias());
            int pMidStr = builder.a(PushState.getMessageId());
            int packageStr = builder.a(PushState.getPackageName());
            int userAccountStr = builder.a(PushState.getUserAccount());
            int regidStr = builder.a(PushState.getRegToken());
            // The error count is narrowed to a byte, so a count of 200 is written as -56.
            int connect = ed.a(builder, PushState.getStatus(),
                    clientIdStr, appkeyStr, (byte) PushState.getErrorCount(), channelStr,
                    pushTopicStr, sessionIdStr, deviceTokenStr, alias, pMidStr, packageStr, userAccountStr, regidStr);
            builder.c(connect);
            data = builder.c();
        } catch (Exception e) {
            ee.a(e);
        }
        return data;
    }

    public final byte[] encodeItems(byte[] order, byte[] notify,
                                   List<? extends cx> packets) {
        // A null packet list, an empty list or a null order all yield null without resetting the
        // builder.
        if (packets == null) {
            return null;
        }
        byte[] data = null;
        try {
            int count = packets.size();
            if (count > 0 && order != null) {
                reset();

                int orderOffset = da.a(builder, order);
                int[] itemOffsets = new int[count];
                for (int i = 0; i < count; i++) {
                    cx packet = packets.get(i);
                    int body = df.a(builder, packet.b());
                    // Each item pairs the packet's a() value, cast to a byte, with the offset of
                    // its already-written body.
                    itemOffsets[i] = df.a(builder, (byte) packet.a(), body);
                }

                int itemsList = da.a(builder, itemOffsets);
                // Passes 0 as the notify offset when no notify bytes are given.
                int notifyOffset = (notify != null) ? da.b(builder, notify) : 0;
                int systemNotification = da.a(builder, orderOffset, notifyOffset, itemsList);
                builder.c(systemNotification);
                data = builder.c();
            }
        } catch (Throwable e) {
            ee.a(e);
        }
        return data;
    }
}
