/*
 * Static helpers that forward to a Message's own newBuilderForType and toBuilder, returning each
 * as a MessageLite.Builder.
 */
package unnamed;

import cn.rongcloud.rtc.protobuf.Message;
import cn.rongcloud.rtc.protobuf.MessageLite;

public final class ProtobufDefaults {

    public static MessageLite.Builder newBuilderForType(Message message) {
        return message.newBuilderForType();
    }

    public static MessageLite.Builder toBuilder(Message message) {
        return message.toBuilder();
    }
}
