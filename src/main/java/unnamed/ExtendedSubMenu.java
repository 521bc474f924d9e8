/*
 * Joins the support menu and platform submenu interfaces into one type.
 */
package unnamed;

import android.view.SubMenu;
import androidx.core.internal.view.SupportMenu;

public interface ExtendedSubMenu extends SupportMenu, SubMenu{}
