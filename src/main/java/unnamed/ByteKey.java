/*
 * Wraps a byte array as a key whose equality and hash follow the array contents, built either
 * directly from bytes or from Base64 text.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.util.Arrays;

public class ByteKey extends ValueObject {

    public final byte[] data;

    /**
     * Keeps the caller's array itself, so later changes to that array change this key's equality
     * and hash.
     */
    public ByteKey(byte[] data) {
        this.data = data;
    }

    public ByteKey(String data) throws IOException {
        // All whitespace is removed before decoding, so wrapped or indented Base64 text decodes
        // the same as a single line.
        this.data = Base64.decode(data.replaceAll("\\s+", ""), 4);
    }

    @Override
    public boolean equals(Object other) {
        // Only an object of exactly ByteKey's class can match, so a subclass instance with the
        // same bytes is never equal.
        return other != null
                && other.getClass().equals(ByteKey.class)
                && Arrays.equals(((ByteKey) other).data, data);
    }

    @Override
    public int hashCode() {
        return 335 + Arrays.hashCode(this.data);
    }

    public byte[] getData() {
        return this.data;
    }

    @Override
    public ByteKey clone() {
        // Copies the array, so the clone starts equal but later changes to either array leave the
        // other unaffected.
        return new ByteKey(this.data.clone());
    }
}
