/*
 * Registers activity lifecycle callbacks on the application at most once per process; they call
 * ReportFragment.injectIfNeededIn for every created activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.EmptyActivityLifecycleCallbacks;
import androidx.lifecycle.ReportFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class LifecycleRegistrar {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void register(Context context) {
        // getAndSet lets only the first caller register, even under concurrent calls; every later
        // call returns at once.
        if (initialized.getAndSet(true)) {
            return;
        }
        ((Application) context.getApplicationContext())
                        .registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    public static class LifecycleCallbacks extends EmptyActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ReportFragment.injectIfNeededIn(activity);
        }

        /**
         * Stop and save-state events are overridden to do nothing.
         */
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    }
}
