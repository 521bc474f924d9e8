/*
 * Null-safe emptiness check that is true for null or zero-length sequences.
 */
package unnamed;

public final class CharSequenceUtils {
    public CharSequenceUtils(){}

    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }
}
