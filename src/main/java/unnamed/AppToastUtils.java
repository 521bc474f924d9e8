/*
 * Shows toast messages through ToastUtil using one shared custom view. The first call with
 * non-empty text inflates the toast layout, installs it and sets its position. Later calls reuse
 * that setup and only pass the text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.tools.ScreenUtils;

import net.ibhkfvu.cxlv.R;

public class AppToastUtils {
    public static View toastView;

    static {
        // A main-looper handler is created here but not kept.
        new Handler(Looper.getMainLooper());
    }

    public static void showShortToast(final Context context, final CharSequence charSequence) {
        showToast(context, charSequence, false);
    }

    public static void showToast(final Context context, final CharSequence charSequence, final boolean longDuration) {
        // Null or empty text returns at once, so nothing is inflated or shown for it.
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        if (toastView == null) {
            // Inflating with the application context keeps the static view from holding a
            // reference to the caller's activity.
            toastView = View.inflate(context.getApplicationContext(), R.layout.view_toast, null);
            ToastUtil.setView(toastView);
            // 81 equals Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, and the vertical offset is
            // 30dp converted to pixels for the given context.
            ToastUtil.setGravity(81, 0, ScreenUtils.dip2px(context, 30));
        }
        ToastUtil.show(charSequence.toString());
    }
}
