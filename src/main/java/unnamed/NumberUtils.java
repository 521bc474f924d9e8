package unnamed;

/**
 * Parses numbers kept as text (prices, counts); text that is not a whole number counts as 0.
 */
public class NumberUtils {

    public static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
