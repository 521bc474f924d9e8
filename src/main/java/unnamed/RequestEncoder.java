package unnamed;

import java.util.List;

/**
 * Shared singleton with a 5120 buffer. Both methods reuse the same builder, so overlapping calls
 * on it would mix output.
 */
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
            // Every string is written before createConnectPacket, which receives only their
            // offsets.
            int clientIdStr = builder.createString(PushState.getClientId());
            int appkeyStr = builder.createString(PushState.getAppKey());
            int channelStr = builder.createString(PushState.getChannel());
            int pushTopicStr = builder.createString(PushState.getPushTopic());
            // Only session id and device token are turned from null into empty strings.
            int sessionIdStr = builder.createString(nullToEmpty(PushState.getSessionId()));
            int deviceTokenStr = builder.createString(nullToEmpty(PushState.getDeviceToken()));
            long alias = LocationRecord.toLong(PushState.getAlias());
            int pMidStr = builder.createString(PushState.getMessageId());
            int packageStr = builder.createString(PushState.getPackageName());
            int userAccountStr = builder.createString(PushState.getUserAccount());
            int regidStr = builder.createString(PushState.getRegToken());
            // The error count is cast to byte, so values above 127 wrap negative.
            int connect = PacketBuilder.createConnectPacket(builder, PushState.getStatus(),
                    clientIdStr, appkeyStr, (byte) PushState.getErrorCount(), channelStr,
                    pushTopicStr, sessionIdStr, deviceTokenStr, alias, pMidStr, packageStr, userAccountStr, regidStr);
            builder.finish(connect);
            data = builder.sizedByteArray();
        } catch (Exception e) {
            ErrorLog.log(e);
        }
        // Null when encoding failed.
        return data;
    }

    public final byte[] encodeItems(byte[] order, byte[] notify,
                                   List<? extends EncodableItem> packets) {
        // Null or empty packets, or a null order, return null without touching the builder.
        if (packets == null) {
            return null;
        }
        byte[] data = null;
        try {
            int count = packets.size();
            if (count > 0 && order != null) {
                reset();

                int orderOffset = ArrayEncoder.createOrderVector(builder, order);
                // Item offsets are collected first, then written as one vector.
                int[] itemOffsets = new int[count];
                for (int i = 0; i < count; i++) {
                    EncodableItem packet = packets.get(i);
                    int body = PacketWriter.writeBytes(builder, packet.getPayload());
                    itemOffsets[i] = PacketWriter.writeFrame(builder, (byte) packet.getType(), body);
                }

                int itemsList = ArrayEncoder.createItemsVector(builder, itemOffsets);
                // Notify is optional. An offset of 0 marks it absent.
                int notifyOffset = (notify != null) ? ArrayEncoder.createNotifyVector(builder, notify) : 0;
                int systemNotification = ArrayEncoder.createMessage(builder, orderOffset, notifyOffset, itemsList);
                builder.finish(systemNotification);
                data = builder.sizedByteArray();
            }
        } catch (Throwable e) {
            ErrorLog.log(e);
        }
        return data;
    }
}
