/*
 * Declares a serializable conversion from a Thrift transport to a protocol.
 */
package unnamed;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;

public interface Converter extends Serializable {
    TProtocol convert(TTransport byteStreamBase);
}
