/*
 * Holds a protobuf-nano message with three optional string fields, name, value and tag, numbered 1
 * to 3. Each setter sets its has-flag. Only fields whose flag is set are written or counted in the
 * size, so a field set to an empty string is still serialized while an unset one is skipped.
 * Parsing reads tags until the end of input and fills fields through the same setters.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NameValueMessage extends MessageNano {
  public boolean hasName;
  public String name = "";
  public boolean hasValue;
  public String value = "";
  public boolean hasTag;
  public String tag = "";
  /**
   * -1 until computeSerializedSize runs; getSerializedSize recomputes it on every call.
   */
  public int cachedSize = -1;
  /**
   * Merges the data into a fresh instance, so fields absent from the bytes keep their empty
   * default and a false has-flag.
   */
  public static NameValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
  {
    NameValueMessage message = new NameValueMessage();
    MessageNano.mergeFrom(message, data);
    return message;
  }
  public final boolean hasName() {
    return hasName;
  }
  public String getName() {
    return name;
  }
  public NameValueMessage setName(String value) {
    hasName = true;
    name = value;
    return this;
  }
  public final boolean hasValue() {
    return hasValue;
  }
  public String getValue() {
    return value;
  }
  public NameValueMessage setValue(String value) {
    hasValue = true;
    this.value = value;
    return this;
  }
  public final boolean hasTag() {
    return hasTag;
  }
  public String getTag() {
    return tag;
  }
  public NameValueMessage setTag(String value) {
    hasTag = true;
    tag = value;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (hasName()) {
      output.writeString(1, getName());
    }
    if (hasValue()) {
      output.writeString(2, getValue());
    }
    if (hasTag()) {
      output.writeString(3, getTag());
    }
  }
  @Override
  public int computeSerializedSize() {
    int size = 0;
    if (hasName()) {
      size += CodedOutputByteBufferNano.computeStringSize(1, getName());
    }
    if (hasValue()) {
      size += CodedOutputByteBufferNano.computeStringSize(2, getValue());
    }
    if (hasTag()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, getTag());
    }
    cachedSize = size;
    return size;
  }
  @Override
  public int getSerializedSize() {
    // The size is recomputed on every call, so changes made after an earlier call are reflected.
    computeSerializedSize();
    return cachedSize;
  }
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    readFrom(input);
    return this;
  }
  
  public NameValueMessage readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number shifted left three bits plus wire type 2 (length-delimited):
      // 10 is field 1, 18 is field 2 and 26 is field 3. Tag 0 means end of input.
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          // Unknown fields are skipped. Parsing stops when the skipper returns false, as it does
          // on an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setName(input.readString());
          break;
        }
        case 18: {
          setValue(input.readString());
          break;
        }
        case 26: {
          setTag(input.readString());
          break;
        }
      }
    }
  }
}
