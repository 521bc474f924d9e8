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
    private final FileLock lock;

    private FileLocker(FileLock lock) {
        this.lock = lock;
    }

    public static FileLocker lock(Context context, File lockFile) throws IOException {
        RandomAccessFile file = new RandomAccessFile(lockFile, "rw");
        try {
            return new FileLocker(file.getChannel().lock());
        } catch (IOException e) {
            file.close();
            throw e;
        }
    }

    /**
     * Closing the file's channel drops the lock and closes the file.
     */
    public void release() {
        try {
            lock.channel().close();
        } catch (IOException e) {
            Log.w("FileLocker", "lock file close failed", e);
        }
    }
}
