/*
 * Turns a permission callback into a call to the config fragment's onRequestPermissionsResult,
 * using the request code and permission list given at construction. Nothing happens when that
 * fragment is not added.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionResultDispatcher implements PermissionCallback {

    public final PermissionConfig config;

    public final ArrayList permissions;

    public final int requestCode;

    public final ArrayList grantCheckList;

    public PermissionResultDispatcher(PermissionConfig config, ArrayList permissions, int requestCode, ArrayList grantCheckList) {
        this.config = config;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.grantCheckList = grantCheckList;
    }

    @Override
    public void onPermissionsGranted(List<String> grantedPermissions, boolean allGranted) {
        if (!allGranted || !config.fragment.isAdded()) {
            return;
        }
        // A partial grant returns early with no call. Otherwise every stored permission is
        // reported as granted, whatever the callback's own list holds.
        int[] grantedResults = new int[permissions.size()];
        Arrays.fill(grantedResults, PackageManager.PERMISSION_GRANTED);
        config.fragment.onRequestPermissionsResult(requestCode, (String[]) permissions.toArray(new String[0]), grantedResults);
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions, boolean neverAskAgain) {
        if (!config.fragment.isAdded()) {
            return;
        }
        int[] grantResult = new int[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            // Results keep the order of permissions. Each one counts as denied only when
            // PermissionUtils.isPermissionDenied says so for grantCheckList.
            int state = PermissionUtils.isPermissionDenied(grantCheckList, (String) permissions.get(i)) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            grantResult[i] = state;
        }
        config.fragment.onRequestPermissionsResult(requestCode, (String[]) permissions.toArray(new String[0]), grantResult);
    }
}
