// Stand-in for the AMap location SDK's AbstractBuilder (com.loc.cq), whose constructor is package-private.
package unnamed;

import com.loc.fz;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Holds one FlatBuffers builder over a little-endian buffer of the given size; reset clears it for
 * the next message.
 */
public abstract class BufferEncoder {
    public final ByteBuffer buffer;
    public final fz builder;

    public BufferEncoder(int size) {
        buffer = ByteBuffer.allocate(size);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        builder = new fz(buffer);
    }

    public final BufferEncoder reset() {
        builder.a(buffer);
        return this;
    }
}
