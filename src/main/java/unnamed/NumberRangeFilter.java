package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an edit through only when the field's text stays empty or a whole number from min to max.
 */
public class NumberRangeFilter implements InputFilter {
    public final int min;
    public final int max;

    public NumberRangeFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
