/*
 * Builds a short flags value from configuration and device checks, and converts Thrift objects to
 * and from bytes with the binary protocol. computeFlagsFor only forwards a holder's content to
 * computeFlags. deserialize fills a caller-supplied message in place, while serialize returns a
 * new array.
 */
package unnamed;

import android.content.Context;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * Thrift工具类
 */
public class ThriftUtil {

    /**
     * 计算标致位
     */
    public static short computeFlags(Context context, String enterprise) {
        // Starts at zero so the config value is the base and each check adds its own amount; for
        // example, config value 1 on a legacy device with the feature on gives 1 + 4 + 16 = 21.
        short flags = 0;

        flags += ConfigReader.read(context, enterprise,false).value();

        if (DeviceChecker.isLegacy(context)) flags += 4;

        if (DeviceChecker.isSecure(context)) flags += 8;

        if (FeatureToggle.isEnabled(context)) flags += 16;

        return flags;
    }

    /**
     * 计算标致位
     */
    public static short computeFlagsFor(Context context, MessageHolder holder) {
        // Passes the holder's content string as the enterprise argument.
        short flags = computeFlags(context, holder.content);

        return flags;
    }

    /**
     * thrift协议反序列化
     *
     * @param   <T>              待反序列化的消息类型
     * @param   message          待反序列化的消息实体
     * @param   bytes            消息体
     * @throws  CodecQueryException 反序列失败的异常
     */
    public static <T extends TBase<T, ?>> void deserialize(
            final T message,
            final byte[] bytes) throws TException {
        // Null input fails with a TException instead of reaching the deserializer.
        if (bytes == null) {
            throw new TException("the message byte is empty.");
        }

        // The last two arguments cap declared string and container lengths at the input size, so a
        // length field larger than the whole buffer is rejected rather than allocated.
        TDeserializer deserializer = new TDeserializer(
                new TBinaryProtocol.Factory(true, true, bytes.length, bytes.length));
        deserializer.deserialize(message, bytes);
    }

    /**
     * thrift协议序列化
     *
     * @param  message    待序列化的消息
     * @return     序列化后的消息体
     */
    public static <T extends TBase<T, ?>> byte[]  serialize(final T message) {
        if (message == null) {
            // A null message yields null rather than an empty array.
            return null;
        }
        byte[] result = null;
        try {
            TSerializer serialize = new TSerializer(new TBinaryProtocol.Factory());
            result = serialize.serialize(message);
        } catch (TException e) {
            // The failure is logged and swallowed, so callers get null and must check for it.
            PushLogger.error("convertThriftObjectToBytes catch TException.", e);
        }
        return result;
    }

}
