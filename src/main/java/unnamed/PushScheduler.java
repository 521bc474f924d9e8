/*
 * Runs keyed one-shot and periodic jobs on a single scheduler thread, with one process-wide
 * instance from getInstance. Each job's future is stored under its key while holding lock, and a
 * stored key makes later attempts to schedule that key return false until cancelJob removes it.
 * post and postDelayed run plain Runnables without tracking them. Periodic jobs read a last run
 * time from the mipush_extra preferences to shorten their first delay, and all delays are in
 * seconds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushScheduler {
    public static volatile PushScheduler pushScheduler;
    public SharedPreferences prefs;
    /**
     * One thread, so jobs never run at the same time and a long job delays the rest.
     */
    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    public Map<String, ScheduledFuture> futures = new HashMap();
    public Object lock = new Object();

    public static abstract class Job implements Runnable {
        public abstract String getKey();
    }

    public static abstract class JobWrapper implements Runnable {
        public Job job;

        public abstract void onAfter();

        public void onBefore() {
        }

        public JobWrapper(Job job) {
            this.job = job;
        }

        /**
         * If job.run throws, onAfter is skipped, and a periodic task that throws is not run again
         * by the executor.
         */
        public void run() {
            onBefore();
            job.run();
            onAfter();
        }
    }

    public PushScheduler(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("mipush_extra", 0);
    }

    public static PushScheduler getInstance(Context context) {
        if (pushScheduler == null) {
            synchronized (PushScheduler.class) {
                if (pushScheduler == null) {
                    // The volatile field and the second null check inside the class lock keep two
                    // racing callers from building two instances; the first caller's Context is
                    // the one used.
                    pushScheduler = new PushScheduler(context);
                }
            }
        }
        return pushScheduler;
    }

    public boolean scheduleJobNow(Job job) {
        return scheduleJob(job, 0);
    }

    public boolean scheduleJob(Job job, int delay) {
        if (job == null) {
            return false;
        }
        synchronized (lock) {
            if (getFuture(job) != null) {
                return false;
            }
            OneShotJobWrapper wrapper = new OneShotJobWrapper(this, job);
            ScheduledFuture future = executor.schedule(wrapper, (long) delay, TimeUnit.SECONDS);
            futures.put(job.getKey(), future);
        }
        return true;
    }

    public final ScheduledFuture getFuture(Job job) {
        ScheduledFuture scheduledFuture;
        synchronized (lock) {
            scheduledFuture = futures.get(job.getKey());
        }
        return scheduledFuture;
    }

    public static String getLastJobTimeKey(String jobKey) {
        return "last_job_time" + jobKey;
    }

    public boolean cancelJob(String jobKey) {
        ScheduledFuture future;
        synchronized (lock) {
            future = futures.get(jobKey);
            if (future == null) {
                return false;
            }
            futures.remove(jobKey);
        }
        // The key is removed first, so it can be scheduled again; cancel(false) lets a run already
        // in progress finish.
        return future.cancel(false);
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void postDelayed(Runnable runnable, int delay) {
        executor.schedule(runnable, (long) delay, TimeUnit.SECONDS);
    }

    public boolean startPeriodicJob(Job job, int intervalSeconds) {
        return startPeriodicJobWithDelay(job, intervalSeconds, 0);
    }

    public boolean startPeriodicJobWithDelay(Job job, int intervalSeconds, int delay) {
        return schedulePeriodic(job, intervalSeconds, delay, false);
    }

    public boolean schedulePeriodic(Job job, int intervalSeconds, int delay, boolean shouldRun) {
        if (job == null || getFuture(job) != null) {
            return false;
        }
        String lastTimeKey = getLastJobTimeKey(job.getKey());
        PeriodicJobWrapper wrapper = new PeriodicJobWrapper(this, job, shouldRun, lastTimeKey);
        // With shouldRun true this step is skipped and delay is used as given.
        if (!shouldRun) {
            // Shorten the first delay by the time passed since the last run
            long lastExecTime = prefs.getLong(lastTimeKey, 0);
            long delta = System.currentTimeMillis() - lastExecTime;
            // Example: interval 3600 and delay 0 with a last run 600 seconds ago gives 600 < 3600,
            // so the first run comes after 3000 seconds; with no stored time the gap is large and
            // delay stays. The absolute value treats a stored time in the future the same way.
            if (Math.abs(delta) / 1000 < ((long) (intervalSeconds - delay))) {
                delay = (int) (((long) intervalSeconds) - (Math.abs(delta) / 1000));
            }
        }
        try {
            // Later runs follow at a fixed rate of intervalSeconds, counted from the first run.
            ScheduledFuture future = executor.scheduleAtFixedRate(wrapper, (long) delay, (long) intervalSeconds, TimeUnit.SECONDS);
            synchronized (lock) {
                futures.put(job.getKey(), future);
            }
        } catch (Exception e) {
            PushLogger.log(e);
        }
        return true;
    }
}
