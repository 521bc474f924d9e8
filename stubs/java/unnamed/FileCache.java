// Stand-in for AndroidVideoCache's com.danikula.videocache.file.FileCache (com.danikula:videocache is on no registry).
package unnamed;

import java.io.File;

/** The file a URL is cached in, kept within the disk usage policy. */
public final class FileCache {

    public final File file;
    public final Object diskUsage;

    public FileCache(File file, Object diskUsage) {
        this.file = file;
        this.diskUsage = diskUsage;
    }
}
