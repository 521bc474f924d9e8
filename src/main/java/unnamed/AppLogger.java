/*
 * Writes tagged log entries at five severities to two sinks: SilentLogger and a FileTracer
 * configured once when the class loads. The static initializer picks the log directory through
 * resolveLogDir and builds the shared LogFileConfig. The static helpers route through the lazily
 * created singleton into log. Before the first entry after the singleton is created, log writes
 * one header line of package name and SDK version.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class AppLogger {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile AppLogger instance;

    public FileTracer delegate;

    public static final LogFileConfig fileWriter;

    static {

        int ignoreLevel = LogDefaults.IGNORE_LEVEL;
        long daysConfig = LogDefaults.KEEP_DAYS;
        // Resolved once here, so the chosen directory stays fixed for the life of the class even
        // if storage conditions change.
        File logDir = resolveLogDir();

        fileWriter =
                new LogFileConfig(
                        logDir,
                        ignoreLevel,
                        LogDefaults.THREAD_NAME,
                        LogDefaults.BUFFER_SIZE,
                        LogDefaults.FILE_PREFIX,
                        LogDefaults.FLUSH_INTERVAL,
                        10,
                        LogDefaults.FILE_SUFFIX,
                        daysConfig);
    }

    /**
     * Uses external storage when it reports more than the configured threshold,
     * otherwise the app's own directory.
     */
    public static File resolveLogDir() {
        boolean externalWritable = false;
        File logDir;
        try {
            // Any Throwable from the storage query leaves externalWritable false, so failures fall
            // back to the app's files directory.
            StorageStats buyConfig = StorageHelper.getStorageStats();
            if (buyConfig != null && buyConfig.getAvailableSize() > LogDefaults.IO_OPERATION_DENSITY)
                externalWritable = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (externalWritable) logDir = new File(Environment.getExternalStorageDirectory(), LogDefaults.LOG_DIR_NAME);
        else logDir = new File(AppContextHolder.getFilesDir(), LogDefaults.LOG_DIR_NAME);
        return logDir;
    }


    /**
     * Set when the singleton is created and cleared by log once the header is written; guarded by
     * the class lock inside log.
     */
    public static boolean sdkInfoPending;

    public AppLogger() {
        delegate = new FileTracer(fileWriter);
    }

    public static AppLogger getInstance() {
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                    // Arms the one-time header so it precedes the first entry from this instance.
                    sdkInfoPending = true;
                }
            }
        }
        return instance;
    }


    /**
     * Severity codes double each step: v is 1, d 2, i 4, w 8 and e 16; the header uses 32.
     */
    public static final void e(String tag, String info, Throwable e) {
        getInstance().log(16, tag, info, e);
    }

    public static final void d(String tag, String info) {
        getInstance().log(2, tag, info, null);
    }

    public static final void w(String tag, String info) {
        getInstance().log(8, tag, info, null);
    }

    public static final void i(String tag, String info) {
        getInstance().log(4, tag, info, null);
    }

    public static final void e(String tag, String info) {
        getInstance().log(16, tag, info, null);
    }

    public static final void v(String tag, String info) {
        getInstance().log(1, tag, info, null);
    }


    public void log(int level, String tag, String msg, Throwable tr) {

        // The package name and SDK version are written once, ahead of the first entry.
        synchronized (AppLogger.class) {
        if (sdkInfoPending) {
            String packageName = AppContextHolder.getPackageName();
            // With an empty package name the flag stays set, so the header is retried on the next
            // call.
            if (!TextUtils.isEmpty(packageName)) {
                String info = packageName + " SDK_VERSION:3.3.3" + ".lite";
                // If delegate is null here, the method returns before the header or the current
                // entry reaches either sink.
                if (delegate == null) {
                    return;
                }
                SilentLogger.INSTANCE.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", info, null);
                delegate.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", info, null);
                // The flag is true at this point, so inverting it clears it and the header is
                // written at most once.
                sdkInfoPending = !sdkInfoPending;
            }
        }
        }

        // SilentLogger gets every entry whatever its level; only the FileTracer write below is
        // filtered by LOG_LEVEL.
        SilentLogger.INSTANCE.log(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);

        if (LogLevels.isLevelEnabled(LogDefaults.LOG_LEVEL, level)) {
            if (delegate == null) {
                return;
            }
            delegate.log(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
        }
    }


}
