/*
 * Protocol buffer nano message with ten optional fields, each paired with a has flag so that a set
 * field is written even when it holds its default value. Setters mark presence. writeTo and
 * computeSerializedSize emit only the present fields, in field-number order, and must agree byte
 * for byte. mergeFields reads tags until the input ends; fields absent from the stream stay
 * untouched, and unknown ones are kept through storeUnknownField. A fresh nested target is created
 * for each occurrence on the wire.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class ProtoMessage
    extends ExtendableMessageNano<ProtoMessage>
{
    public ProtoMessage()
    {
        // Strings start empty and target starts null, so getters return a value before any setter
        // runs, while every has flag stays false.
        this.name = "";
        this.nickname = "";
        this.tag = "";
        this.count = 0;
        this.title = "";
        this.url = "";
        this.owner = "";
        this.target = null;
        this.offset = 0;
        // -1 marks a size that has not been computed yet.
        this.cachedSize = -1;
    }

    public boolean hasType()
    {
        return this.hasType;
    }

    public int getType()
    {
        return this.type;
    }

    public ProtoMessage setType(int value)
    {
        this.hasType = true;
        this.type = value;
        return this;
    }

    public boolean hasName()
    {
        return this.hasName;
    }

    public String getName()
    {
        return this.name;
    }

    public ProtoMessage setName(String value)
    {
        this.hasName = true;
        this.name = value;
        return this;
    }

    public boolean hasNickname()
    {
        return this.hasNickname;
    }

    public String getNickname()
    {
        return this.nickname;
    }

    public ProtoMessage setNickname(String value)
    {
        this.hasNickname = true;
        this.nickname = value;
        return this;
    }

    public boolean hasTag()
    {
        return this.hasTag;
    }

    public String getTag()
    {
        return this.tag;
    }

    public ProtoMessage setTag(String value)
    {
        this.hasTag = true;
        this.tag = value;
        return this;
    }

    public boolean hasCount()
    {
        return this.hasCount;
    }

    public int getCount()
    {
        return this.count;
    }

    public ProtoMessage setCount(int value)
    {
        this.hasCount = true;
        this.count = value;
        return this;
    }

    public boolean hasTitle()
    {
        return this.hasTitle;
    }

    public String getTitle()
    {
        return this.title;
    }

    public ProtoMessage setTitle(String value)
    {
        this.hasTitle = true;
        this.title = value;
        return this;
    }

    public boolean hasUrl()
    {
        return this.hasUrl;
    }

    public String getUrl()
    {
        return this.url;
    }

    public ProtoMessage setUrl(String value)
    {
        this.hasUrl = true;
        this.url = value;
        return this;
    }

    public boolean hasOwner()
    {
        return this.hasOwner;
    }

    public String getOwner()
    {
        return this.owner;
    }

    public ProtoMessage setOwner(String value)
    {
        this.hasOwner = true;
        this.owner = value;
        return this;
    }

    public boolean hasTarget()
    {
        return this.hasTarget;
    }

    public NestedMessage getTarget()
    {
        return this.target;
    }

    public ProtoMessage setTarget(NestedMessage value)
    {
        // Rejects null so that a present field 9 always has a message for writeTo and
        // computeSerializedSize to process.
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasTarget = true;
        this.target = value;
        return this;
    }

    public boolean hasOffset()
    {
        return this.hasOffset;
    }

    public int getOffset()
    {
        return this.offset;
    }

    public ProtoMessage setOffset(int value)
    {
        this.hasOffset = true;
        this.offset = value;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
    {
        // Field numbers here must match the tag cases in mergeFields; e.g. field 2, written as a
        // string, is read back under tag 18.
        if (hasType()) {
            output.writeInt32(1, getType());
        }
        if (hasName()) {
            output.writeString(2, getName());
        }
        if (hasNickname()) {
            output.writeString(3, getNickname());
        }
        if (hasTag()) {
            output.writeString(4, getTag());
        }
        if (hasCount()) {
            // Written as an unsigned varint, matching the readUInt32 call for tag 40 in
            // mergeFields.
            output.writeUInt32(5, getCount());
        }
        if (hasTitle()) {
            output.writeString(6, getTitle());
        }
        if (hasUrl()) {
            output.writeString(7, getUrl());
        }
        if (hasOwner()) {
            output.writeString(8, getOwner());
        }
        if (hasTarget()) {
            output.writeMessage(9, getTarget());
        }
        if (hasOffset()) {
            output.writeUInt32(10, getOffset());
        }
    }

    @Override
    public int getSerializedSize()
    {
        // Always recomputes, so the result is current after any setter, at the cost of a full pass
        // over the fields on each call.
        computeSerializedSize();
        return this.cachedSize;
    }

    /**
     * Only the has flags decide what is serialized: a value assigned directly, without its flag,
     * is neither written nor counted in the size.
     */
    public int cachedSize = -1;
    public int type = 0;
    public boolean hasType;
    public String name;
    public boolean hasName;
    public String nickname;
    public boolean hasNickname;
    public String tag;
    public boolean hasTag;
    public int count;
    public boolean hasCount;
    public String title;
    public boolean hasTitle;
    public String url;
    public boolean hasUrl;
    public String owner;
    public boolean hasOwner;
    public NestedMessage target;
    public boolean hasTarget;
    public int offset;
    public boolean hasOffset;

    @Override
    public int computeSerializedSize()
    {
        int size = 0;
        if (hasType()) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, getType());
        }
        if (hasName()) {
            size += CodedOutputByteBufferNano.computeStringSize(2, getName());
        }
        if (hasNickname()) {
            size += CodedOutputByteBufferNano.computeStringSize(3, getNickname());
        }
        if (hasTag()) {
            size += CodedOutputByteBufferNano.computeStringSize(4, getTag());
        }
        if (hasCount()) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, getCount());
        }
        if (hasTitle()) {
            size += CodedOutputByteBufferNano.computeStringSize(6, getTitle());
        }
        if (hasUrl()) {
            size += CodedOutputByteBufferNano.computeStringSize(7, getUrl());
        }
        if (hasOwner()) {
            size += CodedOutputByteBufferNano.computeStringSize(8, getOwner());
        }
        if (hasTarget()) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, getTarget());
        }
        if (hasOffset()) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, getOffset());
        }
        // Stored so the last computed size can be read back without another pass over the fields.
        this.cachedSize = size;
        return size;
    }

    public ProtoMessage mergeFields(CodedInputByteBufferNano input)
        throws IOException
    {
        for (;;)
        {
            // A tag is the field number shifted left three bits plus the wire type: 18 is field 2
            // with type 2 (length-delimited), and 40 is field 5 with type 0 (varint).
            int tag = input.readTag();
            switch (tag)
            {
                // readTag returns 0 at the end of the input, which ends the merge.
                case 0:
                    return this;
                case 8:
                    setType(input.readInt32());
                    break;
                case 18:
                    setName(input.readString());
                    break;
                case 26:
                    setNickname(input.readString());
                    break;
                case 34:
                    setTag(input.readString());
                    break;
                case 40:
                    setCount(input.readUInt32());
                    break;
                case 50:
                    setTitle(input.readString());
                    break;
                case 58:
                    setUrl(input.readString());
                    break;
                case 66:
                    setOwner(input.readString());
                    break;
                case 74:
                    // A new instance for each occurrence means a repeated field 9 replaces the
                    // earlier target instead of merging into it.
                    NestedMessage value = new NestedMessage();
                    input.readMessage(value);
                    setTarget(value);
                    break;
                case 80:
                    setOffset(input.readUInt32());
                    break;
                default:
                    // storeUnknownField returns false on an end-group tag, which ends this
                    // message; otherwise the field is kept and parsing continues.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
