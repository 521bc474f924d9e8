package unnamed;

/**
 * Runs a job scheduled once by PushScheduler; after it ran, its key is free to be scheduled again.
 */
public class OneShotJobWrapper extends PushScheduler.JobWrapper {
    public final PushScheduler scheduler;

    public OneShotJobWrapper(PushScheduler scheduler, PushScheduler.Job job) {
        super(job);
        this.scheduler = scheduler;
    }

    @Override
    public void onAfter() {
        synchronized (scheduler.lock) {
            scheduler.futures.remove(job.getKey());
        }
    }
}
