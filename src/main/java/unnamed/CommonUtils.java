package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralteno.ddc.view.MyProgressDialog;

import net.ibhkfvu.cxlv.R;

import java.util.List;

/**
 * The app's common helpers: logging, toasts, the loading dialog, a two-button confirm dialog and
 * the image preview.
 */
public class CommonUtils {
    public static final String TAG = "AppUtils2";
    public static Dialog loadingDialog;

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public static void showLoading(Context context) {
        showLoading(context, "");
    }

    /**
     * One loading dialog at a time: a new one replaces the one showing.
     */
    public static void showLoading(Context context, String msg) {
        dismissLoading();
        loadingDialog = MyProgressDialog.create(context, msg);
        loadingDialog.show();
    }

    /**
     * May be called from any thread; Dialog.dismiss hands itself to the dialog's own thread.
     */
    public static void dismissLoading() {
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Title, message and two buttons; a button runs its listener (if any) and closes the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String msg, String leftText, String rightText,
                                         View.OnClickListener leftListener, View.OnClickListener rightListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, null)
                .create();
        dialog.setOnShowListener(d -> {
            bindButton(dialog, DialogInterface.BUTTON_NEGATIVE, leftListener);
            bindButton(dialog, DialogInterface.BUTTON_POSITIVE, rightListener);
        });
        dialog.show();
    }

    public static void bindButton(AlertDialog dialog, int which, View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Opens PictureSelector's full-screen preview of the images at the given position.
     */
    public static void previewImages(Context context, int position, List<LocalMedia> images) {
        PictureSelector.create((Activity) context)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(PictureImageEngine.getInstance())
                .openExternalPreview(position, images);
    }

    /**
     * Called when the update download has ended, whether or not it succeeded.
     */
    public static void afterDownload() {
        log("update download finished");
    }
}
