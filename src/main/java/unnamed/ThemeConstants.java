/*
 * Exposes the xupdate default theme colour resource id as a constant.
 */
package unnamed;

import net.ibhkfvu.cxlv.R;

public final class ThemeConstants {
  public static final int xupdate_default_theme_color = R.color.xupdate_default_theme_color;
}
