/*
 * Base64 helpers using the URL-safe, unwrapped flag set; the String overload encodes the text as
 * UTF-8 bytes first.
 */
package utils.qiniu.util;

import android.util.Base64;

import java.nio.charset.Charset;

public final class UrlSafeBase64 {
    // 10: URL-safe alphabet without line wrapping
    public static byte[] decode(String s) {
        return Base64.decode(s, 10);
    }

    public static String encodeToString(String s) {
        return encodeToString(s.getBytes(Charset.forName("UTF-8")));
    }

    public static String encodeToString(byte[] bArray) {
        return Base64.encodeToString(bArray, 10);
    }
}
