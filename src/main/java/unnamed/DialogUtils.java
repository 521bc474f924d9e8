/*
 * Builds and shows two kinds of dialog: a full-width dialog docked to the bottom of the screen,
 * and an AlertDialog whose width is the screen width minus a margin given in dip. Both methods
 * return the dialog already shown, so the caller can dismiss it later.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.tools.ScreenUtils;

import net.ibhkfvu.cxlv.R;

public class DialogUtils {
    public static Dialog showBottomDialog(View view) {
        Dialog dialog = new Dialog(view.getContext(), R.style.BottomAnimDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // The window attributes are written before show, so the window spans the full width and
        // sizes its height to the content view.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    public static AlertDialog showDialog(Activity activity, View view, boolean cancelabel) {
        // Uses a fixed margin of 100 dip.
        return showDialogWithMargin(activity, view, 100, cancelabel);
    }


    public static AlertDialog showDialogWithMargin(Activity activity, View view, int xmargin, boolean cancelabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NormalStyle);
        builder.create();
        builder.setView(view);
        builder.setCancelable(cancelabel);
        // show builds and displays the dialog; the window changes below are applied to that dialog
        // after it is already on screen.
        AlertDialog alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(cancelabel);

        Window w = alertDialog.getWindow();

        // A ColorDrawable with no colour set is transparent, so only the supplied view is drawn
        // and not the theme's window background.
        w.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams wl = w.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        // The margin is converted from dip to pixels and subtracted from the full width, e.g. on a
        // 1080 px screen where 100 dip is 300 px, the dialog is 780 px wide.
        wl.width = screenWidth - ScreenUtils.dip2px(builder.getContext(), xmargin);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(wl);
        return alertDialog;
    }
}
