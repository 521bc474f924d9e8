package unnamed;

import java.util.List;

/**
 * The answer to a permission request: the permissions granted (and whether that is all of them),
 * or those denied (and whether the user asked never to be asked again).
 */
public interface PermissionCallback {

    void onPermissionsGranted(List<String> grantedPermissions, boolean allGranted);

    void onPermissionsDenied(List<String> deniedPermissions, boolean neverAskAgain);
}
