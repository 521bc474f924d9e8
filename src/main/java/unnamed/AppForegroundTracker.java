/*
 * Merges the lifecycle callbacks of every activity in the application into one process-wide
 * lifecycle held in lifecycleRegistry. Started and resumed events reach activityStarted and
 * activityResumed in one of two ways: from API 29 through per-activity post callbacks, and on
 * older versions through the ReportFragment listener. Pause and stop come from the application
 * callbacks. Counters track how many activities are started and resumed, so ON_START and ON_RESUME
 * fire for the first one, while ON_PAUSE and ON_STOP are deferred through stopRunnable so that a
 * quick hand-off between activities emits nothing. init must run before any counting, since it
 * creates the handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.EmptyActivityLifecycleCallbacks;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ReportFragment;

/**
 * Listens to the activity lifecycle callbacks of the whole application and reports the started
 * and resumed activities as a single lifecycle through {@link #getLifecycle()}. Pause and stop are
 * dispatched 700 ms after the last resumed activity pauses.
 */
public class AppForegroundTracker implements LifecycleOwner {
    public static final AppForegroundTracker instance = new AppForegroundTracker();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Created in registerCallbacks on the calling thread's looper. activityPaused and
     * activityResumed use it, so they need init to have run first.
     */
    public Handler handler;
    public int startCount = 0;
    public int resumeCount = 0;
    /**
     * paused and isStopped start true, so the first activity to resume or start emits ON_RESUME or
     * ON_START.
     */
    public boolean paused = true;
    public boolean isStopped = true;
    /**
     * Both dispatch methods recheck the counters when this runs. If an activity has started but
     * not resumed in the meantime, ON_PAUSE is sent but ON_STOP is held back until activityStopped
     * brings startCount to zero.
     */
    public Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchPause();
            dispatchStop();
        }
    };
    public ReportFragment.ActivityInitializationListener lifecycleCallback = new ReportFragment.ActivityInitializationListener() {
        @Override
        public void onCreate() {

        }

        @Override
        public void onResume() {
            activityResumed();
        }

        @Override
        public void onStart() {
            activityStarted();
        }
    };

    public static void init(Context ctx) {
        instance.registerCallbacks(ctx);
    }

    public void registerCallbacks(Context ctx) {
        handler = new Handler();
        // ON_CREATE is sent once, before any activity callback is registered, so the registry is
        // created before it can be started.
        lifecycleRegistry.handleEvent(Lifecycle.Event.ON_CREATE);
        EmptyActivityLifecycleCallbacks activityCallbacks = new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The pre/post activity callbacks below only exist from API 29
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ReportFragment.get(activity).setProcessListener(lifecycleCallback);
                }
            }

            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // Registered on each activity as it is created, so its post-started and
                // post-resumed callbacks count that activity after its own onStart and onResume
                // have run.
                activity.registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityPostResumed(Activity activity) {
                        activityResumed();
                    }

                    @Override
                    public void onActivityPostStarted(Activity activity) {
                        activityStarted();
                    }

                });
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused();
            }
        };
        ((Application) ctx.getApplicationContext()).registerActivityLifecycleCallbacks(activityCallbacks);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void dispatchStop() {
        if (startCount == 0 && paused) {
            lifecycleRegistry.handleEvent(Lifecycle.Event.ON_STOP);
            isStopped = true;
        }
    }

    public void activityResumed() {
        resumeCount++;

        // Only the step from zero to one resumed activity matters. Example, a rotation: pause
        // drops resumeCount to 0 and posts stopRunnable while paused stays false. Stop drops
        // startCount to 0, but dispatchStop sees paused false and does nothing. The new instance's
        // start finds isStopped false, and its resume takes the else branch and cancels the
        // pending runnable, so no events are emitted.
        if (resumeCount == 1) {
            if (paused) {
                lifecycleRegistry.handleEvent(Lifecycle.Event.ON_RESUME);
                paused = false;
            } else {
                handler.removeCallbacks(stopRunnable);
            }
        }
    }

    public void dispatchPause() {
        if (resumeCount == 0) {
            paused = true;
            lifecycleRegistry.handleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    public void activityPaused() {
        resumeCount--;
        if (resumeCount == 0) {
            // Pause and stop are not sent here; the posted runnable sends them only if no activity
            // resumes before it runs.
            handler.postDelayed(stopRunnable, 700);
        }
    }

    public void activityStarted() {
        startCount++;
        if (startCount == 1 && isStopped) {
            lifecycleRegistry.handleEvent(Lifecycle.Event.ON_START);
            isStopped = false;
        }
    }

    public void activityStopped() {
        startCount--;
        // Stop is sent from here only when paused is already true, that is after stopRunnable has
        // run; otherwise the runnable's dispatchStop handles it.
        dispatchStop();
    }

}
