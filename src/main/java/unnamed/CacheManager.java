package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's caches. The size is reported in the same form as CacheUtils.
 */
public class CacheManager {

    /**
     * The cache size as CacheUtils reports it. context is the screen asking; its cache folders
     * are the application's, so appContext's are counted.
     */
    public static String getCacheSize(Context appContext, Context context) {
        return CacheUtils.getTotalCacheSize(appContext);
    }

    /**
     * Deletes the contents of the internal and the external cache folder; the folders stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
