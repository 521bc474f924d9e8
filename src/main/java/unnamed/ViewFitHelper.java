package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.core.view.ViewCompat;

/**
 * Reflective calls to hidden View methods. Failures are swallowed, so callers see no effect
 * instead of an exception.
 */
public class ViewFitHelper {
    public static Method computeFitSystemWindowsMethod;

    static {
        // The lookup runs only on API 18 and up. Below that, the field stays null and
        // invokeComputeFitSystemWindows does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                computeFitSystemWindowsMethod = View.class.getDeclaredMethod(
                        "computeFitSystemWindows", Rect.class, Rect.class);
                //Method is hidden - that's why we need to enforce accessibility
                if (!computeFitSystemWindowsMethod.isAccessible()) {
                    computeFitSystemWindowsMethod.setAccessible(true);
                }
            } catch (NoSuchMethodException ex) {
            }
        }
    }

    /**
     * Getting layout direction.
     *
     * @param view View
     * @return is right to left layout direction
     */
    public static boolean isLayoutRtl(View view) {
        // 1 is the right-to-left layout direction
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    /**
     * Invoke View#computeFitSystemWindows on view if available.
     *
     * @param view      View
     * @param inoutInsets Rect
     * @param outLocalInsets  Rect
     */
    public static void invokeComputeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        Method method = computeFitSystemWindowsMethod;
        if (method != null) {
            try {
                // Any exception from the call is ignored.
                method.invoke(view, inoutInsets, outLocalInsets);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Call View#makeOptionalFitsSystemWindows method if available.
     *
     * @param view View
     */
    public static void callMakeOptionalFitsSystemWindows(View view) {
        // Only on API 16 and up; on older versions the call is a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // getMethod finds public methods only, inherited ones included. Unlike the cached
                // method above, this lookup runs again on every call.
                Method method = view.getClass().getMethod("makeOptionalFitsSystemWindows");
                //Method is hidden - that's why we need to enforce accessibility
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(view);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            }
        }
    }
}
