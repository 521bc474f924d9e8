package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * An exclusive lock on a file, shared with other processes; lock blocks until it is held.
 */
public final class FileLocker {
    private final RandomAccessFile file;
    private final FileLock lock;

    private FileLocker(RandomAccessFile file, FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    /**
     * Creates the file if it is missing. The Context is not needed to take the lock.
     */
    public static FileLocker lock(Context context, File lockFile) throws IOException {
        RandomAccessFile file = new RandomAccessFile(lockFile, "rw");
        try {
            return new FileLocker(file, file.getChannel().lock());
        } catch (IOException | RuntimeException e) {
            file.close();
            throw e;
        }
    }

    /**
     * Closing the file also drops the lock, so the file is closed even when release fails.
     */
    public void release() {
        try {
            lock.release();
        } catch (IOException e) {
            Log.w("FileLocker", "lock release failed", e);
        } finally {
            try {
                file.close();
            } catch (IOException e) {
                Log.w("FileLocker", "lock file close failed", e);
            }
        }
    }
}
