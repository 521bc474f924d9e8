/*
 * Builds FlatBuffers data: a two-field table through writeFrame, and byte vectors through
 * writeBytes.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PacketWriter extends Table {
    public static void writeInt(FlatBufferBuilder packetBuffer, int i) {
        // Each add call omits a value equal to its default of 0 unless the builder forces
        // defaults.
        packetBuffer.addInt(1, i, 0);
    }

    public static int finish(FlatBufferBuilder packetBuffer) {
        return packetBuffer.endTable();
    }

    // Bytes are pushed in reverse order
    public static int writeBytes(FlatBufferBuilder packetBuffer, byte[] bArr) {
        // FlatBufferBuilder fills its buffer from the back, so pushing the last byte first leaves
        // the vector in its original order. The element size and alignment are both 1.
        packetBuffer.startVector(1, bArr.length, 1);
        for (int length = bArr.length - 1; length >= 0; length--) {
            packetBuffer.putByte(bArr[length]);
        }
        return packetBuffer.endVector();
    }

    public static void writeByte(FlatBufferBuilder packetBuffer, byte b) {
        packetBuffer.addByte(0, b, 0);
    }

   // Table with two fields: the byte in slot 0 and the int in slot 1
   public static int writeFrame(FlatBufferBuilder p, byte b, int i1) {
       // startTable must come before the add calls and endTable after them. The call returns the
       // table's offset.
       p.startTable(2);
       writeInt(p, i1);
       writeByte(p, b);
       return finish(p);
    }
}
