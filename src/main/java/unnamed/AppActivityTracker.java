/*
 * Holds one shared tracker that keeps the current BaseActivity behind a weak reference, so
 * getActivity returns null before setActivity is first called or once that activity has been
 * collected.
 */
package unnamed;

import com.ralteno.ddc.base.BaseActivity;

import java.lang.ref.WeakReference;

public class AppActivityTracker {

    public static AppActivityTracker INSTANCE = new AppActivityTracker();

    public static AppActivityTracker getInstance() {
        return INSTANCE;
    }

    public WeakReference<BaseActivity> activityRef;

    public BaseActivity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public void setActivity(BaseActivity activity) {
        this.activityRef = new WeakReference<BaseActivity>(activity);
        CommonUtils.log("MyActivityManager",activityRef.get().getClass().getSimpleName());
    }

}
