/*
 * Gives one process-wide scheduled executor with a single core thread. The holder class creates it
 * on the first getInstance call. Tasks that are rejected, for example after shutdown, are silently
 * discarded.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {

    public static SingleThreadScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {

        private static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();

        public static SingleThreadScheduler getInstance() {
            return INSTANCE;
        }

    }

    private SingleThreadScheduler() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

}
