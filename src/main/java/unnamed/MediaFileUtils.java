/*
 * Static helpers that decide whether a file or path exists and classify paths against primary
 * external storage and the app's private directories. They also turn files into content Uris.
 * Existence checks fall back from File.exists to opening the path as a Uri through the
 * ContentResolver on Android Q and later. getContentUri looks up, or inserts, a MediaStore
 * Downloads or Images row under scoped storage, and otherwise builds a FileProvider or file Uri.
 * Several methods read the context from AppContextHolder, so it must be set before they run.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class MediaFileUtils {

    /**
     * These static fields initialize in declaration order, and the next two depend on this one.
     * For a root of /storage/emulated/0, androidDataDir becomes /storage/emulated/0/Android.
     */
    public static final String externalStorageRoot    = getExternalStorageRoot();
    public static final String externalStorageRootPath = externalStorageRoot + File.separator;
    public static final String androidDataDir = externalStorageRootPath + "Android";
    public static final String downloadsDir   = getDownloadsDir();
    public static final String picturesDir    = getPicturesDir();
    public static final String dcimDir        = getDcimDir();

    /**
     * True only on API 29 or later when the app is not running in legacy external storage mode.
     */
    public static boolean isScopedStorageActive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy();
    }

    /**
     * 文件是否存在，如果文件不直接存在，则再以文件路径判定文件是否存在。
     *
     * @param file
     *         文件对象
     * @return 是否存在
     */
    public static boolean existsInStorage(File file) {
        if (file == null) { // 文件为空
            return false;
        }
        if (file.exists()) { // 文件直接存在
            return true;
        }
        // Falls back to existsPath, which on Q and later also tries the absolute path as a Uri.
        return existsPath(file.getAbsolutePath()); // 根据文件路径判定文件是否存在
    }

    /**
     * 文件路径所指文件是否存在，如果不存在，再判定该路径能否以Uri方式打开
     *
     * @param filePath
     *         文件路径
     * @return true 存在，false 不存在
     */
    public static boolean existsPath(String filePath) {
        File file = toFileOrNull(filePath);
        if (file == null) { // 路径为空
            return false;
        }
        if (file.exists()) { // 文件存在
            return true;
        }
        // 文件不存在，判定能否通过ContentResolver打开
        return existsInMediaStore(filePath);
    }

    /**
     * 判定传入路径解析成的Uri能否通过ContentResolver打开。
     *
     * @param filePath
     *         文件路径
     * @return 是否存在
     */
    public static boolean existsInMediaStore(String filePath) {
        // Below Q this always reports false. At Q and above, any descriptor that opens counts as
        // existing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android Q
            AssetFileDescriptor assetFileDescriptor = null;
            try {
                assetFileDescriptor = openAssetDescriptor(Uri.parse(filePath));
                if (assetFileDescriptor == null) {
                    return false;
                }
                closeQuietly(assetFileDescriptor);
                return true;
            } catch (FileNotFoundException e) {
                return false;
            } finally {
                // Runs on every path. closeQuietly skips null and ignores close errors. Exceptions
                // other than FileNotFoundException, such as SecurityException, still propagate to
                // the caller.
                closeQuietly(assetFileDescriptor);
            }
        } else {
            return false;
        }
    }

    public static AssetFileDescriptor openAssetDescriptor(Uri uri) throws FileNotFoundException {
        // Opens read-only, and the ContentResolver may return null instead of throwing.
        return getContentResolver2().openAssetFileDescriptor(uri, "r");
    }

    public static ContentResolver getContentResolver2() {
        return AppContextHolder.getContext().getContentResolver();
    }

    public static InputStream openInputStream2(File file) throws FileNotFoundException {
        // Under scoped storage the stream comes from getContentUri. Otherwise it is a direct
        // FileInputStream that throws FileNotFoundException for a missing file.
        if (isScopedStorageActive()) {
            ContentResolver contentResolver = getContentResolver2();
            return contentResolver.openInputStream(getContentUri(file));
        } else {
            return new FileInputStream(file);
        }
    }

    public static boolean isInAppPrivateDir(Context context, String inputPathString) {
        // A null or whitespace-only path counts as private.
        if (isBlank(inputPathString)) {
            return true;
        }
        String packageName = context.getPackageName();
        String comparePrefix1 = "/data/data/" + packageName;
        // For package p, the prefixes are /data/data/p and <root>/Android/data/p. Matching uses
        // plain prefix comparison on the given string, with no canonicalization.
        String comparePrefix2 = androidDataDir + "/data/" + packageName;
        if (inputPathString.startsWith(comparePrefix1) || inputPathString.startsWith(comparePrefix2)) {
            return true;
        }
        return false;
    }

    public static boolean isOnExternalStorage(File file) {
        if (file == null) {
            return false;
        }
        try {
            // The canonical path resolves ".." and symbolic links before the prefix check. If
            // resolving fails, the file is treated as not on external storage.
            return isOnExternalStoragePath(file.getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isOnExternalStoragePath(String inputPathString) {
        if (isBlank(inputPathString)) {
            return false;
        }

        // Paths under the storage root count only when they are outside its Android directory. For
        // example, <root>/Download/x counts and <root>/Android/data/p/x does not.
        return inputPathString.startsWith(externalStorageRoot)
                && !inputPathString.startsWith(androidDataDir);
    }

    public static String getDownloadsDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static String getPicturesDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static String getDcimDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * Returns the absolute path of primary external storage.
     */
    public static String getExternalStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static Uri getImageUriFromFile(Context context, File file) {
        String path = file.getAbsolutePath();
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Selects rows whose DATA column equals the absolute path and reads only their _ID.
        Cursor cursor = context.getContentResolver().query(mediaUri,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        // The first match's id is appended to the collection Uri. With no match, an existing file
        // gets a new row holding its path, and the Uri from insert, which may be null, is
        // returned. A missing file gives null. The cursor is closed on both branches.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri uri = Uri.withAppendedPath(mediaUri, "" + id);
            return uri;
        } else {
            closeQuietly(cursor);
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return context.getContentResolver().insert(mediaUri, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Null, empty and all-whitespace strings are blank.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        int strLen = str.length();

        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static Uri getContentUri(File file) {
        if (file == null) {
            return null;
        }
        // Only external, non-Android paths under scoped storage get MediaStore Uris, and the
        // downloads prefix is checked first. Every other case, including other external folders,
        // falls through to toFileUri.
        if (isScopedStorageActive() && isOnExternalStorage(file)) {
            String path = file.getAbsolutePath();
            if (path.startsWith(downloadsDir)) {
                return getDownloadsUri(AppContextHolder.getContext(), file);
            } else if (path.startsWith(picturesDir) || path.startsWith(dcimDir)) {
                return getImageUriFromFile(AppContextHolder.getContext(), file);
            }
        }
        return toFileUri(file);
    }

    public static File toFileOrNull(String fileString) {
        return isBlank(fileString) ? null : new File(fileString);
    }

    public static Uri toFileUri(File file) {
        if (file == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String packageName = AppContextHolder.getContext().getPackageName();
            // The authority is the package name plus ".updateFileProvider" and must match a
            // FileProvider declared by the app. FileProvider throws IllegalArgumentException for
            // files outside its configured paths.
            return FileProvider.getUriForFile(AppContextHolder.getContext(), packageName + ".updateFileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Looks the file up in the MediaStore downloads collection and inserts it
     * there if it exists but is not yet indexed.
     */
    public static Uri getDownloadsUri(Context context, File file) {
        String path = file.getAbsolutePath();
        // MediaStore.Downloads exists only from API 29. This method is reached through
        // getContentUri only when scoped storage is active, which itself requires API 29.
        Uri mediaUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                new String[]{MediaStore.Downloads._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri uri = Uri.withAppendedPath(mediaUri, "" + id);
            return uri;
        } else {
            closeQuietly(cursor);
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return context.getContentResolver().insert(mediaUri, values);
            } else {
                return null;
            }
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) return;
        // A null array is ignored, null entries are skipped, and an IOException from one entry
        // does not stop the rest from closing.
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
            }
        }
    }

}
