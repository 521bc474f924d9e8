package unnamed;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * The push SDK's thrift struct base, as older thrift had it: a struct reads and writes itself
 * through a TProtocol and compares with structs of its class. (libthrift 0.15's TBase adds field
 * ids and reflection the push structs don't have.)
 */
public interface ThriftBase extends Comparable, Serializable {
    void read(TProtocol iprot) throws TException;

    void write(TProtocol oprot) throws TException;
}
