package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Stops the service named by the component; ReceiverUtils posts it to its receiver thread. A failure
 * to stop is logged, not thrown.
 */
public final class StopServiceTask implements Runnable {
    public final Context context;
    public final ComponentName component;

    public StopServiceTask(Context context, ComponentName component) {
        this.context = context;
        this.component = component;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent();
            intent.setComponent(component);
            context.stopService(intent);
        } catch (Exception e) {
            PushLogger.log(e);
        }
    }
}
