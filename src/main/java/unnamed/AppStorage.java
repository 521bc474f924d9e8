/*
 * Creates and returns directories under the app's internal files directory. getInstance lazily
 * makes one shared instance, rechecking the volatile field inside a lock, and getDirPath appends
 * the normalized name to the files directory, then creates that directory if it is absent.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class AppStorage {
    public volatile static AppStorage instance;

    public static AppStorage getInstance() {
        if (instance == null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    instance = new AppStorage();
                }
            }
        }
        return instance;
    }

    public String getDirPath(Context context, String dirName){
        String dirPath = context.getFilesDir() + normalizePath(dirName);
        ensureDirectory(dirPath);
        return dirPath;
    }

    /**
     * Adds a leading slash when one is missing and strips every trailing one, so "logs//" becomes
     * "/logs" and "/" becomes empty.
     */
    public final String normalizePath(String dirName) {
        String result = dirName;
        if(!dirName.startsWith("/")){
            result = "/" + dirName;
        }
        while(result.endsWith("/")) {
            result = new String(result.toCharArray(), 0,result.length() - 1);
        }
        return result;
    }

    public void ensureDirectory(String dirPath) {
        File file = new File(dirPath);
        if(file.exists() && file.isDirectory()) return;
        file.mkdirs();
    }
}
