package unnamed;

import android.os.Environment;
import android.os.StatFs;

/**
 * Reads the free space of external storage.
 */
public final class StorageHelper {

    /**
     * Null when external storage is not mounted.
     */
    public static StorageStats getStorageStats() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return new StorageStats(stat.getAvailableBytes());
    }
}
