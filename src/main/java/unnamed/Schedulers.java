package unnamed;

/**
 * Standard {@link Scheduler} instances, created through {@link RxJavaPlugins}.
 */
public final class Schedulers {

    /**
     * Only the IO scheduler is kept in a field. The others are only registered with RxJavaPlugins.
     */
    public static final Scheduler IO;

    static {
        // Each holder class creates its scheduler only when it is first touched, that is, when its
        // supplier's get first runs.
        RxJavaPlugins.initSingleScheduler(new SingleSchedulerSupplier());

        RxJavaPlugins.initComputationScheduler(new ComputationSchedulerSupplier());

        IO = RxJavaPlugins.initIoScheduler(new IoSchedulerSupplier());

        TrampolineScheduler.init();

        RxJavaPlugins.initNewThreadScheduler(new NewThreadSchedulerSupplier());
    }

    public static final class ComputationSchedulerSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class SingleSchedulerSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class NewThreadSchedulerSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class IoSchedulerSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return IoHolder.INSTANCE;
        }
    }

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
        // The IO scheduler goes through RxJavaPlugins.onSchedulerGet, so a registered hook can
        // return a different scheduler.
        return RxJavaPlugins.onSchedulerGet(IO);
    }

}
