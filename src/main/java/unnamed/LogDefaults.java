package unnamed;

import java.io.File;

/**
 * AppLogger's settings. Levels are bits: verbose 1, debug 2, info 4, warn 8, error 16, header 32.
 */
public final class LogDefaults {
    /** Levels the file tracer passes to the file: info and above, and the header entry. */
    public static final int LOG_LEVEL = 4 | 8 | 16 | 32;
    /** Levels the file tracer drops itself; AppLogger has already filtered by LOG_LEVEL. */
    public static final int IGNORE_LEVEL = 0;
    public static final long KEEP_DAYS = 7;
    public static final String THREAD_NAME = "OpenSDK.File.Tracer";
    public static final int BUFFER_SIZE = 8 * 1024;
    public static final String FILE_PREFIX = "OpenSDK.Client.File.Tracer";
    public static final long FLUSH_INTERVAL = 10 * 1000L;
    public static final String FILE_SUFFIX = ".log";
    /** Free bytes external storage needs before logs go there: 8 MB. */
    public static final long IO_OPERATION_DENSITY = 8L * 1024 * 1024;
    public static final String LOG_DIR_NAME = "Tencent" + File.separator + "msflogs";
}
