package unnamed;

import android.text.TextUtils;

import utils.qiniu.QinNiusYunUtils;

/**
 * Turns an image or media path as the backend stores it into one that can be loaded: an empty
 * path, or one that already carries its scheme (http://, file://...), stays as it is; a bare
 * storage key gets the storage address that uploads are served from in front of it.
 */
public class IconResolver {

    public static String resolve(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        return QinNiusYunUtils.ALBUM_DNAME + path;
    }
}
