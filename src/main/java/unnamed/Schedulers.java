/*
 * Registers the single, computation, IO and new-thread schedulers with RxJavaPlugins when the
 * class loads. Each one goes through a Callable supplier that reads a holder class's instance.
 * Only the IO result is kept, in IO, and getScheduler passes it through the plugin hook on every
 * call.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Standard {@link Scheduler} instances, created through {@link RxJavaPlugins}.
 */
public final class Schedulers {

    /**
     * Holds what initIoScheduler returned for the IO supplier, so it reflects any init hook
     * registered before this class loaded.
     */
    public static final Scheduler IO;

    static {
        // Each holder class creates its scheduler only when it is first touched, that is, when its
        // supplier's call first runs.
        RxJavaPlugins.initSingleScheduler(new SingleSchedulerSupplier());

        RxJavaPlugins.initComputationScheduler(new ComputationSchedulerSupplier());

        IO = RxJavaPlugins.initIoScheduler(new IoSchedulerSupplier());

        TrampolineScheduler.instance();

        RxJavaPlugins.initNewThreadScheduler(new NewThreadSchedulerSupplier());
    }

    /**
     * Each supplier returns the same holder INSTANCE on every call.
     */
    public static final class ComputationSchedulerSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class SingleSchedulerSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class NewThreadSchedulerSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class IoSchedulerSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return IoHolder.INSTANCE;
        }
    }

    /**
     * The JVM initializes each holder class once, so concurrent first reads still get one
     * scheduler.
     */
    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    public static Scheduler getScheduler() {
        // The IO scheduler goes through RxJavaPlugins.onIoScheduler, so a registered hook can
        // return a different scheduler.
        return RxJavaPlugins.onIoScheduler(IO);
    }

}
