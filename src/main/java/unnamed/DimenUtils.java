/*
 * Converts dp to pixels by density, rounding; 10.3dp at density 2 gives 21.
 */
package unnamed;

import android.content.Context;

public final class DimenUtils {

  public static int dpToPx(Context context, double dip) {
    return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
  }

}
