/*
 * Implements PermissionRequester by passing each request, together with this instance, to static
 * PermissionHelper methods, which hold the request logic. The constructor keeps no state, so every
 * instance behaves the same.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public class DefaultPermissionRequest implements PermissionRequester {

    public DefaultPermissionRequest (PermissionConfig config) {

    }

    @Override
    public void requestPermissions(Activity activity, List<String> permissions, List<String> permanentDeniedPermissions,
                                   boolean showDeniedToast, PermissionCallback callback) {
        PermissionHelper.requestPermissions(this, activity, permissions,
                permanentDeniedPermissions, showDeniedToast, callback);
    }



    @Override
    public void requestPermissionList(Activity activity, List<String> permissions,
                                      PermissionCallback callback) {
        // This variant takes no toast flag and no permanently denied list;
        // PermissionHelper.requestPermissionList decides how those cases are handled.
        PermissionHelper.requestPermissionList(this, activity, permissions, callback);
    }

    @Override
    public void requestPermissionsWithFlag(Activity activity, List<String> permissions,
                                           boolean showDeniedToast, PermissionCallback callback) {
        PermissionHelper.requestPermissionsWithFlag(this, activity, permissions, showDeniedToast, callback);
    }

    @Override
    public void requestPermissionsWithFallback(Activity activity, List<String> permissions,
                                                List<String> permanentDeniedPermissions, boolean showDeniedToast,
                                                PermissionCallback callback) {
        // The fallback entry point goes to PermissionHelper.requestPermissionsWithRationale and
        // passes the permanently denied list and the toast flag through unchanged.
        PermissionHelper.requestPermissionsWithRationale(this, activity, permissions,
                permanentDeniedPermissions, showDeniedToast, callback);
    }
}
