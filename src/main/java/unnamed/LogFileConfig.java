package unnamed;

import java.io.File;

/**
 * Where and how AppLogger's file tracer writes: the folder, the levels it drops, its thread's
 * name, buffer size, file name prefix and suffix, flush interval, block count and how many days
 * files are kept.
 */
public class LogFileConfig {
    public final File rootFolder;
    public final int ignoreLevel;
    public final String threadName;
    public final int bufferSize;
    public final String filePrefix;
    public final long flushInterval;
    public final int blockCount;
    public final String fileSuffix;
    public final long keepDays;

    public LogFileConfig(File rootFolder, int ignoreLevel, String threadName, int bufferSize, String filePrefix,
                         long flushInterval, int blockCount, String fileSuffix, long keepDays) {
        this.rootFolder = rootFolder;
        this.ignoreLevel = ignoreLevel;
        this.threadName = threadName;
        this.bufferSize = bufferSize;
        this.filePrefix = filePrefix;
        this.flushInterval = flushInterval;
        this.blockCount = blockCount;
        this.fileSuffix = fileSuffix;
        this.keepDays = keepDays;
    }
}
