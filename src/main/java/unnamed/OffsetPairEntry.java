/*
 * Reads one 8-byte ELF dynamic entry as two 4-byte words, in the header's byte order.
 */
package unnamed;

import com.getkeepsafe.relinker.elf.Elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPairEntry extends Elf.DynamicStructure {
    public OffsetPairEntry(BinaryReader reader, Elf.Header header, long offset, int value) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entries are 8 bytes apart. For example, offset 0x100 with value 3 puts tag at 0x118 and
        // val at 0x11C.
        long entryOffset = value * 8 + offset;
        this.tag = reader.readWord(buffer, entryOffset);
        this.val = reader.readWord(buffer, entryOffset + 4);
    }
}
