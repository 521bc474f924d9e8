package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The folder the update APK is downloaded into, created if missing. The FileProvider paths
 * (res/xml/update_file_paths.xml) cover both places it can be.
 */
public class DownloadDirs {

    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }
}
