/*
 * Static helpers for DiskLruCache use. One reads the first value of a cache entry into a byte
 * array and can remove the entry afterwards. The other builds a path under the app's private files
 * directory.
 */
package unnamed;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.InputStream;

public class DiskCacheUtils {

    /**
     * 读取本地缓存信息
     *
     * @param diskLruCache 要读取的本地缓存对象
     * @param key          读取缓存所需的key值
     * @param isDel        读取完是否删除
     * @return 缓存信息，如果为空则返回长度为0的空数组
     */
    public static byte[] readCacheBytes(DiskLruCache diskLruCache, String key, boolean isDel) {
        // Starting from an empty array means a missing key, a null stream or any thrown error all
        // return a zero-length array rather than null.
        byte[] bytes = new byte[]{};
        InputStream inputStream = null;
        DiskLruCache.Snapshot snapShot = null;
        try {
            snapShot = diskLruCache.get(key);
            if (null != snapShot) {
                inputStream = snapShot.getInputStream(0);
                if (inputStream != null) {
                    // The buffer is sized from available() and filled by one read call.
                    bytes = new byte[inputStream.available()];
                    inputStream.read(bytes);
                    if (isDel) {
                        // Removal happens only after the bytes have been read, while the snapshot
                        // is still open.
                        diskLruCache.remove(key);
                    }
                }
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        } finally {
            // The stream is closed before the snapshot, and each close has its own try, so a
            // failure in one does not skip the other.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
            if (snapShot != null) {
                try {
                    snapShot.close();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
        return bytes;
    }

    /**
     * 获取某个文件下的缓存路径
     *
     * @param dirName 会自动拼上/al/
     */
    public static String getCacheFilePath(Context context, String dirName) {
        // For example, dirName "img" gives the files directory path followed by "/al/img".
        return context.getFilesDir().getAbsolutePath() + "/al/" + dirName;
    }

}
