package unnamed;

import java.io.Serializable;

/**
 * Serializable, so implementations can be written out with the objects holding them.
 */
public interface Converter extends Serializable {
    ThriftProtocol convert(ByteStreamBase byteStreamBase);
}
