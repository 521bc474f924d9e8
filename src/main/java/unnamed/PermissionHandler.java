/*
 * Contract for checking a permission by id, deciding whether to show a rationale, and building a
 * settings Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PermissionHandler {
    boolean shouldShowRationale(Activity activity, String permissionId);
    boolean isGranted(Context context, String permissionId);
    Intent createSettingsIntent(Context context, String permissionId);
}
