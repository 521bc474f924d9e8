/*
 * String helpers that accept null.
 */
package unnamed;

import android.text.TextUtils;

public class StringUtils {

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range input, for example "12a". A real "0"
     * therefore can't be told apart from a failure.
     */
    public static int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * 是否为空或无任何内容
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null) {
            return true;
        }
        if (str.length() <= 0) {
            return true;
        }
        return false;
    }

}
