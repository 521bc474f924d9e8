/*
 * Holds a protobuf nano message with one bool and three string fields, each paired with a has-flag
 * that only its setter raises. parseFrom and mergeFields read tagged fields off the wire through
 * the setters. writeTo and computeSerializedSize emit and measure only fields whose flag is set,
 * in field order 1 to 4. A field set to its default, such as by setField1(false), is still written
 * once flagged.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class PayloadMessage extends MessageNano {

    /**
     * Once raised, a flag stays true; nothing here clears it.
     */
    public boolean hasField3Set;
    public boolean hasField4Set;
    public boolean hasField1Set;
    public boolean hasField2Set;

    public boolean field1Value = false;
    public String field2Value = "";
    public String field3Value = "";
    public String field4Value = "";

    /**
     * -1 means no size has been computed yet. computeSerializedSize stores its result here.
     */
    public int cachedSize = -1;

    public static PayloadMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        MessageNano message = new PayloadMessage();
        // MessageNano.mergeFrom fills the message through the base type, and the result is cast back to this class.
        MessageNano.mergeFrom(message, data);
        return (PayloadMessage) message;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.hasField1()) {
            output.writeBool(1, this.getField1());
        }
        if (this.hasField2()) {
            output.writeString(2, this.getField2());
        }
        if (this.hasField3()) {
            output.writeString(3, this.getField3());
        }
        if (this.hasField4()) {
            output.writeString(4, this.getField4());
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public PayloadMessage mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
            // and 18, 26 and 34 are fields 2 to 4 as length-delimited data.
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge.
                case 0:
                    return this;
                case 8: {
                    // A repeated field number overwrites the earlier value, so the last occurrence
                    // wins; fields absent from the input keep their current values.
                    setField1(input.readBool());
                    break;
                }
                case 18: {
                    setField2(input.readString());
                    break;
                }
                case 26: {
                    setField3(input.readString());
                    break;
                }
                case 34: {
                    setField4(input.readString());
                    break;
                }
                default: {
                    // Unknown fields are skipped and dropped, not kept; a false result from
                    // parseUnknownField stops reading and returns what was merged so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is recomputed on every call; computeSerializedSize also refreshes cachedSize.
        int size = computeSerializedSize();
        return size;
    }

    @Override
    public int computeSerializedSize() {
        // Each set field adds its tag byte plus its payload: setField1(false) gives 2 bytes, and a
        // three-character ASCII string in field 2 gives 1 + 1 + 3 = 5.
        int size = 0;
        if (this.hasField1()) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.getField1());
        }
        if (this.hasField2()) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.getField2());
        }
        if (this.hasField3()) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.getField3());
        }
        if (this.hasField4()) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.getField4());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasField1() {
        return hasField1Set;
    }

    public boolean getField1() {
        return field1Value;
    }

    public PayloadMessage setField1(boolean value) {
        this.hasField1Set = true;
        this.field1Value = value;
        return this;
    }

    public boolean hasField2() {
        return hasField2Set;
    }

    public String getField2() {
        return field2Value;
    }

    /**
     * The value is stored without a null check.
     */
    public PayloadMessage setField2(String value) {
        this.hasField2Set = true;
        this.field2Value = value;
        return this;
    }

    public boolean hasField3() {
        return hasField3Set;
    }

    public String getField3() {
        return field3Value;
    }

    public PayloadMessage setField3(String value) {
        this.hasField3Set = true;
        this.field3Value = value;
        return this;
    }

    public boolean hasField4() {
        return hasField4Set;
    }

    public String getField4() {
        return field4Value;
    }

    public PayloadMessage setField4(String value) {
        this.hasField4Set = true;
        this.field4Value = value;
        return this;
    }
}
