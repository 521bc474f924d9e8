package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission checks for the recording screens.
 */
public class PermissionUtils {

    public static final int REQUEST_RECORD_AUDIO = 1001;

    /**
     * True when RECORD_AUDIO is granted; otherwise asks for it (the answer goes to the
     * activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean checkRecordPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        return false;
    }

    /**
     * True when permission is in deniedPermissions (compared ignoring case).
     */
    public static boolean isPermissionDenied(List<String> deniedPermissions, String permission) {
        for (String denied : deniedPermissions) {
            if (denied.equalsIgnoreCase(permission)) {
                return true;
            }
        }
        return false;
    }
}
