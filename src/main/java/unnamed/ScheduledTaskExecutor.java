/*
 * An RxJava Scheduler.Worker that runs tasks on one ScheduledExecutorService made by
 * SchedulerPoolFactory from the given thread factory. Tasks are wrapped through
 * RxJavaPlugins.onSchedule, then submitted at once when the delay is zero or less, and scheduled
 * after the delay otherwise. The disposed flag is set once, by either dispose, which calls
 * shutdownNow, or shutdown, which lets queued work finish. After that, schedule returns
 * EmptyDisposable, while scheduleTask and scheduleDelayed go straight to the executor and report a
 * rejection to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskExecutor  extends Scheduler.Worker implements Disposable {
    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    public ScheduledTaskExecutor(ThreadFactory threadFactory) {
        executor = SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run) {
        // A null unit works here because a delay of 0 takes the submit branch, which never reads
        // the unit.
        return schedule(run, 0L, null);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleTask(run, delay, unit, null);
    }

    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));

        try {
            task.setFuture(delay <= 0
                    ? executor.submit(task)
                    : executor.schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    public ScheduledRunnable scheduleTask(Runnable run, long delay, TimeUnit unit, DisposableContainer parent) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        // the container may already be disposed; then the task is not run
        if (parent != null) {
            // add returning false means the container is already disposed, so the task is handed
            // back without being submitted.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        try {
            Future<?> f;
            if (delay <= 0L) {
                f = executor.submit((Callable<Object>)sr);
            } else {
                f = executor.schedule((Callable<Object>)sr, delay, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                // Drops the task from the container, since it will never run.
                parent.remove(sr);
            }
            RxJavaPlugins.onError(ex);
        }

        return sr;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts running tasks and discards queued ones, unlike shutdown
            // below.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public void shutdown() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}
