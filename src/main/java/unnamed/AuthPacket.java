/*
 * Builds a binary request packet from an application id, secret, token and text body, plus a value
 * derived from the context and the current time in seconds. The constructor checks the token and
 * setBody checks the body, so both must succeed before buildPacket is called. buildPacket writes
 * the fields in a fixed order through y helpers. If any step fails, it logs the failure through
 * aq.b and returns an empty array.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.loc.aq;
import com.loc.l;
import com.loc.p;
import com.loc.y;

import java.io.ByteArrayOutputStream;

public final class AuthPacket {
    public String body;
    public Context context;
    public String appId;
    public String appSecret;
    public String token;

    /**
     * Rejects an empty token, or one longer than 256 characters, with l; only the application
     * context is kept.
     */
    public AuthPacket(Context context, String appId, String appSecret, String token) throws l {
        if (TextUtils.isEmpty(token) || token.length() > 256) {
            throw new l("无效的参数 - IllegalArgumentException");
        }

        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appSecret = appSecret;
        this.token = token;
    }

    /**
     * Splits the value big-endian, so 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value >> 24 & 0xFF);
        bytes[1] = (byte) (value >> 16 & 0xFF);
        bytes[2] = (byte) (value >> 8 & 0xFF);
        bytes[3] = (byte) (value & 0xFF);
        return bytes;
    }

    public final byte[] buildPacket() {
        byte[] result = new byte[0];
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();

            // Field order is fixed: id, secret, token, context value, timestamp, body length,
            // body.
            y.a(baos, this.appId);
            y.a(baos, this.appSecret);
            y.a(baos, this.token);

            y.a(baos, String.valueOf(p.j(this.context)));
            int timestamp;
            try {
                // Seconds since the epoch, truncated to int and written as four big-endian bytes.
                timestamp = (int) (System.currentTimeMillis() / 1000);
            } catch (Throwable ignored) {
                timestamp = 0;
            }
            baos.write(intToBytes(timestamp));

            baos.write(bodyLengthBytes(this.body));
            baos.write(y.a(this.body));
            result = baos.toByteArray();
        } catch (Throwable t) {
            aq.b(t, "se", "tds");
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return result;
    }

    public final void setBody(String body) throws l {
        if (TextUtils.isEmpty(body) || body.length() > 65536) {
            throw new l("无效的参数 - IllegalArgumentException");
        }

        this.body = body;
    }

    /**
     * Returns two zero bytes for an empty argument or when y.a yields no bytes; otherwise returns
     * the y.a encoding of the byte length.
     */
    public final byte[] bodyLengthBytes(String body) {
        if (TextUtils.isEmpty(body)) {
            return new byte[]{0, 0};
        }

        byte[] rawBytes = y.a(this.body);
        if (rawBytes == null) {
            return new byte[]{0, 0};
        }

        return y.a(rawBytes.length);
    }
}
