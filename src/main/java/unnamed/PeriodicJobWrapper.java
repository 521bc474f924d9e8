package unnamed;

/**
 * Runs a periodic job of PushScheduler. Unless the job was started to run at once (shouldRun), each
 * run stores its time under lastTimeKey, from which a later start shortens its first delay.
 */
public class PeriodicJobWrapper extends PushScheduler.JobWrapper {
    public final PushScheduler scheduler;
    public final boolean shouldRun;
    public final String lastTimeKey;

    public PeriodicJobWrapper(PushScheduler scheduler, PushScheduler.Job job, boolean shouldRun, String lastTimeKey) {
        super(job);
        this.scheduler = scheduler;
        this.shouldRun = shouldRun;
        this.lastTimeKey = lastTimeKey;
    }

    @Override
    public void onAfter() {
        if (!shouldRun) {
            scheduler.prefs.edit().putLong(lastTimeKey, System.currentTimeMillis()).apply();
        }
    }
}
