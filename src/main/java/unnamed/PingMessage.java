/*
 * Builds a PING command with id "0" and code 0. While its payload is empty, encoding leaves the
 * buffer untouched and the reported payload length is zero; with a payload, it encodes like its
 * parent.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PingMessage extends SelectionEvent
{
    public PingMessage()
    {
        setCommand("PING", null);
        setId("0");
        setCode(0);
    }

    @Override
    public ByteBuffer encode(ByteBuffer buffer)
    {
        if (getPayload().length == 0) {
            return buffer;
        }
        return super.encode(buffer);
    }

    @Override
    public int getPayloadLength()
    {
        if (getPayload().length == 0) {
            return 0;
        }
        return super.getPayloadLength();
    }
}
