// Stand-in for the Xiaomi push SDK's binary packet (not served): a command, id and code as a text header line, then the payload.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class SelectionEvent {
    public String command;
    public String subCommand;
    public String id;
    public int code;
    public byte[] payload = new byte[0];

    public void setCommand(String command, String subCommand) {
        this.command = command;
        this.subCommand = subCommand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte[] header() {
        return (command + " " + subCommand + " " + id + " " + code + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** Header and payload length in bytes. */
    public int getPayloadLength() {
        return header().length + payload.length;
    }

    /** Puts the header and the payload into the buffer, a larger one if it has no room, and returns it. */
    public ByteBuffer encode(ByteBuffer buffer) {
        if (buffer == null || buffer.remaining() < getPayloadLength()) {
            ByteBuffer larger = ByteBuffer.allocate((buffer == null ? 0 : buffer.position()) + getPayloadLength());
            if (buffer != null) {
                buffer.flip();
                larger.put(buffer);
            }
            buffer = larger;
        }
        buffer.put(header());
        buffer.put(payload);
        return buffer;
    }
}
