package unnamed;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of the app's caches (the internal and the external cache folder), as text for the settings
 * screen.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        return formatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    /**
     * Bytes in the folder and all below it; 0 for null or a missing folder.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * "0K" when empty, else the size in the largest of K, M, G that keeps it at 1 or more, with
     * two decimals, e.g. 1536 bytes → "1.50K".
     */
    public static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        double mb = kb / 1024d;
        if (mb < 1) {
            return format.format(kb) + "K";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return format.format(mb) + "M";
        }
        return format.format(gb) + "G";
    }
}
