/*
 * Keeps process-wide toast settings in static fields and shows short toasts from any thread. init
 * must run first with the Application, or show does nothing. setView and setGravity apply to every
 * later toast until they are called again. show moves to the main thread through mainHandler, then
 * builds either a custom-view toast or a standard one.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows toasts with the application context, from any thread. With a view set, the text goes into
 * its android:id/message TextView.
 */
public class ToastUtil {
    public static Application application;
    /**
     * Bound to the main looper when the class loads, so anything posted to it runs on the UI
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static View view;
    public static boolean gravitySet;
    public static int gravity, xOffset, yOffset;

    public static void init(Application app) {
        application = app;
    }

    public static void setView(View toastView) {
        view = toastView;
    }

    public static void setGravity(int toastGravity, int x, int y) {
        gravitySet = true;
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        // Null or empty text is dropped silently, as is any call made before init.
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Calls show again on the main thread, where both checks run a second time.
            mainHandler.post(() -> show(text));
            return;
        }
        Toast toast;
        if (view != null) {
            toast = new Toast(application);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        }
        if (gravitySet) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
