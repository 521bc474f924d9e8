package unnamed;

import android.content.Context;
import java.io.File;

/**
 * Runs the Runnable given to it while the lock file is held, and has no work of its own.
 */
public class LockerTask extends LockerRunnable {
    public LockerTask(Context appContext, File lockFile, Runnable runnable) {
        super(appContext, lockFile);
        this.runnable = runnable;
    }

    @Override
    public void doWork(Context appContext) {
    }
}
