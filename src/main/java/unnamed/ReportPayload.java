/*
 * Defines a protobuf nano message with six optional fields, each paired with a presence flag that
 * its setter raises. Parsing reads tags until end of input and routes each known tag to its
 * setter, so parsed fields are flagged too. writeTo and computeSerializedSize emit only flagged
 * fields, in field-number order.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ReportPayload extends MessageNano {
  // optional string label = 1;
  public String label = "";
  /**
   * Only setLabel raises this, including during parsing, so a label set explicitly to "" is still
   * written.
   */
  public boolean hasLabelFlag;
  public String getLabel() { return label; }
  public ReportPayload setLabel(String value) { hasLabelFlag = true; label = value; return this; }
  public boolean hasLabel() { return hasLabelFlag; }

  // optional string name = 2;
  public String name = "";
  public boolean hasNameFlag;
  public String getName() { return name; }
  public ReportPayload setName(String value) { hasNameFlag = true; name = value; return this; }
  public boolean hasName() { return hasNameFlag; }

  /**
   * Field 3, encoded as int64 varint.
   */
  public long timestamp = 0L;
  public boolean hasTimestampFlag;
  public long getTimestamp() { return timestamp; }
  public ReportPayload setTimestamp(long value) { hasTimestampFlag = true; timestamp = value; return this; }
  public boolean hasTimestamp() { return hasTimestampFlag; }

  public long duration = 0L;
  public boolean hasDurationFlag;
  public long getDuration() { return duration; }
  public ReportPayload setDuration(long value) { hasDurationFlag = true; duration = value; return this; }
  public boolean hasDuration() { return hasDurationFlag; }

  public boolean enabled = false;
  public boolean hasEnabledFlag;
  public boolean isEnabled() { return enabled; }
  public ReportPayload setEnabled(boolean value) { hasEnabledFlag = true; enabled = value; return this; }
  public boolean hasEnabled() { return hasEnabledFlag; }

  /**
   * Field 6; as an int32 varint, a negative count takes ten bytes on the wire.
   */
  public int count = 0;
  public boolean hasCountFlag;
  public int getCount() { return count; }
  public ReportPayload setCount(int value) { hasCountFlag = true; count = value; return this; }
  public boolean hasCount() { return hasCountFlag; }

  @Override
  public ReportPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Merging keeps current values for fields absent from the input and overwrites fields present.
    return mergeFromStream(input);
  }

  /**
   * Reads the whole array into a new message; malformed bytes throw
   * InvalidProtocolBufferNanoException.
   */
  public static ReportPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    ReportPayload payload = new ReportPayload();
    MessageNano.mergeFrom(payload, data);
    return payload;
  }

  public ReportPayload mergeFromStream(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is field number times 8 plus wire type. Example: 10 is 1*8+2, a length-delimited
      // label; 24 is 3*8+0, a varint timestamp; 0 means end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; when skipping returns false, parsing stops and the message
          // read so far is returned.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          } else {
            break;
          }
        }
        case 10:
          setLabel(input.readString());
          break;
        case 18:
          setName(input.readString());
          break;
        case 24:
          setTimestamp(input.readInt64());
          break;
        case 32:
          setDuration(input.readInt64());
          break;
        case 40:
          setEnabled(input.readBool());
          break;
        case 48:
          setCount(input.readInt32());
          break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A field left at its default but never set is omitted from the output.
    if (hasLabel()) {
      output.writeString(1, getLabel());
    }
    if (hasName()) {
      output.writeString(2, getName());
    }
    if (hasTimestamp()) {
      output.writeInt64(3, getTimestamp());
    }
    if (hasDuration()) {
      output.writeInt64(4, getDuration());
    }
    if (hasEnabled()) {
      output.writeBool(5, isEnabled());
    }
    if (hasCount()) {
      output.writeInt32(6, getCount());
    }
  }

  /**
   * Set by computeSerializedSize; -1 until the first computation.
   */
  public int cachedSize = -1;

  @Override
  public int getSerializedSize() {
    // Recomputes on every call rather than reading cachedSize.
    int size = computeSerializedSize();
    return size;
  }

  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (hasLabel()) {
      size += CodedOutputByteBufferNano.computeStringSize(1, getLabel());
    }
    if (hasName()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, getName());
    }
    if (hasTimestamp()) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, getTimestamp());
    }
    if (hasDuration()) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, getDuration());
    }
    if (hasEnabled()) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, isEnabled());
    }
    if (hasCount()) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, getCount());
    }
    // Kept so the size computed for the last call stays available.
    cachedSize = size;
    return size;
  }

}
