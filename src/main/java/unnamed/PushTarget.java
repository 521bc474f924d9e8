/*
 * Serializes a push target to and from a Thrift protocol and orders it against other targets. read
 * takes fields until the stop marker, keeps the initial value of any field that never arrives,
 * then validates. write validates first, so userId is always written, and it writes server and
 * resource only when they are non-null. compareTo walks the four fields in id order, and equals
 * and equalsStruct hold only when it returns zero.
 */
package unnamed;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Thrift struct naming whom a push message is for: the channel, the user (required), server and
 * resource. Fields are read and written by id; unknown ids are skipped.
 */
public class PushTarget implements ThriftBase, Cloneable {
  public static final TStruct STRUCT_DESC = new TStruct("Target");
  /**
   * The byte is the Thrift wire type (10 is a 64-bit integer, 11 a string) and the short is the
   * field id; read matches on the same pairs.
   */
  public static final TField CHANNEL_ID_FIELD_DESC = new TField("", (byte) 10, (short) 1);
  public static final TField USER_ID_FIELD_DESC = new TField("", (byte) 11, (short) 2);
  public static final TField SERVER_FIELD_DESC = new TField("", (byte) 11, (short) 3);
  public static final TField RESOURCE_FIELD_DESC = new TField("", (byte) 11, (short) 4);

  /**
   * These initial values stay in place when a stream read into this object lacks that field.
   */
  public long channelId = 5;
  public String userId;
  public String server = "xiaomi.com";
  public String resource = "XMPUSH";

  @Override
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      // Type 0 is Thrift's stop marker, which ends the struct's field list.
      if (field.type == 0) {
        break;
      }
      if (field.id == 1 && field.type == 10) {
        this.channelId = iprot.readI64();
      } else if (field.id == 2 && field.type == 11) {
        this.userId = iprot.readString();
      } else if (field.id == 3 && field.type == 11) {
        this.server = iprot.readString();
      } else if (field.id == 4 && field.type == 11) {
        this.resource = iprot.readString();
      } else {
        // A known id that arrives with the wrong wire type is skipped too, so that field keeps its
        // prior value.
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    // Runs only after every field is read, so a stream without field 2 fails here with a
    // TProtocolException.
    validate();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    validate();
    oprot.writeStructBegin(STRUCT_DESC);
    oprot.writeFieldBegin(CHANNEL_ID_FIELD_DESC);
    oprot.writeI64(this.channelId);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(USER_ID_FIELD_DESC);
    oprot.writeString(this.userId);
    oprot.writeFieldEnd();
    if (this.server != null) {
      oprot.writeFieldBegin(SERVER_FIELD_DESC);
      oprot.writeString(this.server);
      oprot.writeFieldEnd();
    }
    if (this.resource != null) {
      oprot.writeFieldBegin(RESOURCE_FIELD_DESC);
      oprot.writeString(this.resource);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public void validate() throws TProtocolException {
    if (this.userId == null) {
      throw new TProtocolException("Required field 'userId' was not present! Struct: " + toString());
    }
  }

  /** Fields compare in id order; an absent string sorts before a present one. */
  @Override
  public int compareTo(Object other) {
    PushTarget that = (PushTarget) other;
    int c = TBaseHelper.compareTo(this.channelId, that.channelId);
    if (c == 0) c = compareNullable(this.userId, that.userId);
    if (c == 0) c = compareNullable(this.server, that.server);
    if (c == 0) c = compareNullable(this.resource, that.resource);
    return c;
  }

  /**
   * Orders a null before any string: for null and "x", Boolean.compare(false, true) gives -1, and
   * two nulls give 0; two non-null strings are compared through TBaseHelper.
   */
  public static int compareNullable(String a, String b) {
    if (a == null || b == null) {
      return Boolean.compare(a != null, b != null);
    }
    return TBaseHelper.compareTo(a, b);
  }

  public boolean equalsStruct(PushTarget that) {
    return that != null && compareTo(that) == 0;
  }

  @Override
  public boolean equals(Object that) {
    return that instanceof PushTarget && equalsStruct((PushTarget) that);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    return "Target(channelId:" + channelId + ", userId:" + userId + ", server:" + server + ", resource:" + resource + ")";
  }
}
