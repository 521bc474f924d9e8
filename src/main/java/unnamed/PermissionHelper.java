package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * What a PermissionRequester does by default: a request list is checked, the missing permissions
 * are asked of the system, and the granted and denied ones go back through the requester to the
 * callback.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 1025;

    public static void requestPermissionList(PermissionRequester requester, Activity activity,
                                             List<String> permissions, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            // The system's answer goes to the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
            requester.requestPermissionsWithFallback(activity, permissions, denied, false, callback);
        }
        if (!granted.isEmpty()) {
            requester.requestPermissions(activity, permissions, granted, denied.isEmpty(), callback);
        }
        requester.requestPermissionsWithFlag(activity, permissions, false, callback);
    }

    public static void requestPermissions(PermissionRequester requester, Activity activity, List<String> permissions,
                                          List<String> grantedPermissions, boolean allGranted, PermissionCallback callback) {
        if (callback != null) {
            callback.onPermissionsGranted(grantedPermissions, allGranted);
        }
    }

    public static void requestPermissionsWithRationale(PermissionRequester requester, Activity activity, List<String> permissions,
                                                       List<String> deniedPermissions, boolean neverAskAgain, PermissionCallback callback) {
        if (callback != null) {
            callback.onPermissionsDenied(deniedPermissions, neverAskAgain);
        }
    }

    /**
     * Called when a request is over; nothing is left to do by default.
     */
    public static void requestPermissionsWithFlag(PermissionRequester requester, Activity activity, List<String> permissions,
                                                  boolean skipped, PermissionCallback callback) {
    }
}
