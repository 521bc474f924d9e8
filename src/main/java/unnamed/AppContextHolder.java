package unnamed;

import android.app.Application;
import android.content.Context;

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
}
