/*
 * Runs work while holding a file lock. run() takes a FileLocker lock on lockFile, then runs the
 * optional runnable field, then the subclass's doWork, and releases the lock in a finally block.
 * An IOException from locking or from the work is printed and swallowed.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public abstract class LockerRunnable implements Runnable {

    public Runnable runnable;
    public Context appContext;

    public File    lockFile;

    public LockerRunnable(Context appContext, File lockFile) {
        this.appContext = appContext;
        this.lockFile = lockFile;
    }

    /**
     * Builds a LockerTask and calls run on the calling thread, so the work finishes before this
     * method returns.
     */
    public static void runLocked(Context appContext, File lockFile, Runnable runnable) {
        new LockerTask(appContext, lockFile, runnable).run();
    }

    public abstract void doWork(Context appContext);

    @Override
    public final void run() {

        FileLocker locker = null;
        try {
            if (lockFile == null) {
                // A null lockFile is replaced on the field itself, so later runs of the same
                // object reuse that default file.
                lockFile = new File(appContext.getFilesDir(), "default_locker");
            }
            locker = FileLocker.lock(appContext, lockFile);
            if (runnable != null) {
                runnable.run();
            }
            doWork(appContext);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // locker stays null when lock threw, so release happens only after a lock was actually
            // acquired.
            if (locker != null) {
                locker.release();
            }
        }
    }

}
