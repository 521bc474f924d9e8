/*
 * Writes protocol-buffer wire data to an okio sink and computes how many bytes those writes take.
 * Tags and varints go out seven bits per byte, low group first, with the high bit marking that
 * more bytes follow. Fixed-width values go little-endian, and strings and byte strings are written
 * raw with no length. The static size methods mirror the writers, so a length prefix can be
 * computed before the bytes are written.
 */
package unnamed;

import java.io.IOException;
import okio.BufferedSink;
import okio.ByteString;

public final class ProtoWriter {
    public final BufferedSink output;

    public ProtoWriter(BufferedSink output) {
        this.output = output;
    }

    public void writeTag(int fieldNumber, WireFormat type) throws IOException {
        writeUInt32NoTag(makeTag(fieldNumber, type));
    }

    /**
     * Writes only the UTF-8 bytes; any length prefix must be written first, for example from
     * computeStringSizeNoTag.
     */
    public void writeStringNoTag(String value) throws IOException {
        output.writeUtf8(value);
    }

    public void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            // A negative int is sign-extended to a long and so always takes 10 bytes;
            // computeInt32SizeNoTag returns 10 to match.
            writeUInt64NoTag(value);
        }
    }

    public void writeFixed32NoTag(int value) throws IOException {
        output.writeIntLe(value);
    }

    public void writeFixed64NoTag(long value) throws IOException {
        output.writeLongLe(value);
    }

    public void writeUInt64NoTag(long value) throws IOException {
        while ((value & -128) != 0) {
            output.writeByte((((int) value) & 127) | 128);
            value >>>= 7;
        }
        output.writeByte((int) value);
    }

    public void writeByteString(ByteString value) throws IOException {
        output.write(value);
    }

    /**
     * Example: 300 first writes 0xAC (its low seven bits, 44, with the high bit set), then shifts
     * to 2 and writes 0x02. The unsigned shift lets a negative int end after five bytes.
     */
    public void writeUInt32NoTag(int value) throws IOException {
        while ((value & -128) != 0) {
            output.writeByte((value & 127) | 128);
            value >>>= 7;
        }
        output.writeByte(value);
    }

    public static int computeVarintTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(makeTag(fieldNumber, WireFormat.VARINT));
    }

    /**
     * UTF-8 byte length of the string; an unpaired surrogate counts as one byte.
     */
    public static int computeStringSizeNoTag(String value) {
        int length = value.length();
        int utf8Length = 0;
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // Example: 'é' counts 2, '€' counts 3, and a high surrogate followed by a low one
            // counts 4 for the pair.
            if (c >= '\u0080') {
                if (c < '\u0800') {
                    utf8Length += 2;
                    continue;
                }
                if (c < '\ud800' || c > '\udfff') {
                    utf8Length += 3;
                    continue;
                }
                if (c <= '\udbff') {
                    int next = i + 1;
                    if (next < length && value.charAt(next) >= '\udc00' && value.charAt(next) <= '\udfff') {
                        utf8Length += 4;
                        i = next;
                        continue;
                    }
                }
            }
            utf8Length++;
        }
        return utf8Length;
    }

    /**
     * Each mask keeps the bits above the lowest 7, 14, 21 or 28. So 300 fails the first test,
     * passes the second and takes 2 bytes, while a negative int, read as unsigned, takes 5.
     */
    public static int computeUInt32SizeNoTag(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        if (((-268435456) & value) == 0) {
            return 4;
        }
        return 5;
    }

    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        return 10;
    }

    public static int computeUInt64SizeNoTag(long value) {
        if (((-128) & value) == 0) {
            return 1;
        }
        if (((-16384) & value) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        if (((-268435456) & value) == 0) {
            return 4;
        }
        if (((-34359738368L) & value) == 0) {
            return 5;
        }
        if (((-4398046511104L) & value) == 0) {
            return 6;
        }
        if (((-562949953421312L) & value) == 0) {
            return 7;
        }
        if (((-72057594037927936L) & value) == 0) {
            return 8;
        }
        if ((Long.MIN_VALUE & value) == 0) {
            return 9;
        }
        return 10;
    }

    /**
     * Shifts the field number left three bits and ORs in the wire type; field 2 gives 16 combined
     * with the wire type.
     */
    public static int makeTag(int fieldNumber, WireFormat type) {
        return (fieldNumber << 3) | type.wireType;
    }
}
