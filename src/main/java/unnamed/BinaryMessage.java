/*
 * Defines a nano protobuf message with two optional fields: int32 id as field 1 and string name as
 * field 2. Each field has a has-flag, which only its setter turns on. writeTo and
 * getSerializedSize emit or count only flagged fields. readFrom loops over tags, assigning known
 * fields and skipping others, and parseFrom merges a byte array into a fresh instance through it.
 * getSerializedSize stores its result in cachedSize, which getCachedSize reuses once it is not
 * negative.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class BinaryMessage extends MessageNano {

    public int id = 0;
    public boolean hasId;
    public String name = "";
    public boolean hasName;
    /**
     * -1 means not computed yet. Setters leave it untouched; only getSerializedSize updates it.
     */
    public int cachedSize = -1;

    public static BinaryMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        MessageNano message = new BinaryMessage();
        // The library builds a coded input over the bytes and calls the instance's mergeFrom,
        // which delegates to readFrom. Malformed data raises InvalidProtocolBufferNanoException.
        MessageNano.mergeFrom(message, data);
        return (BinaryMessage) message;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputStream) throws IOException {
        // The has-flag decides presence, not the value: an id explicitly set to 0 is written,
        // while an id never set is omitted.
        if (getHasId()) {
            codedOutputStream.writeInt32(1, getId());
        }
        if (getHasName()) {
            codedOutputStream.writeString(2, getName());
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        return readFrom(codedInputStream);
    }

    public String getName() {
        return name;
    }

    public boolean getHasId() {
        return hasId;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // The size counts the same flagged fields as writeTo, so both agree on what goes on the
        // wire.
        if (getHasId()) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, getId());
        }
        if (getHasName()) {
            size += CodedOutputByteBufferNano.computeStringSize(2, getName());
        }
        cachedSize = size;
        return size;
    }

    public int getId() {
        return id;
    }

    public boolean getHasName() {
        return hasName;
    }

    public BinaryMessage setId(int value) {
        hasId = true;
        id = value;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public BinaryMessage readFrom(CodedInputByteBufferNano input) throws IOException {
        for (;;) {
            // A tag is the field number shifted left by 3 plus the wire type. 8 is field 1 as a
            // varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 0 marks the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    // Unknown fields are skipped and dropped. The call returns false on an
                    // end-group tag, which ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    setId(input.readInt32());
                    break;
                }
                case 18: {
                    setName(input.readString());
                    break;
                }
            }
        }
    }

    public BinaryMessage setName(String value) {
        hasName = true;
        name = value;
        return this;
    }
}
