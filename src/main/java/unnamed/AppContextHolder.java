package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Holds the application context for helpers that have none of their own.
 */
public class AppContextHolder {
    public static Application application;
    public static boolean debug;

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * The app's files folder; null before init.
     */
    public static File getFilesDir() {
        return application == null ? null : application.getFilesDir();
    }

    /**
     * The app's package name; null before init.
     */
    public static String getPackageName() {
        return application == null ? null : application.getPackageName();
    }
}
