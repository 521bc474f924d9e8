/*
 * Listener notified when a view is attached or detached, extending ViewListener.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleListener extends ViewListener {

    void onViewAttached(View view);

    void onViewDetached(View view);
}
