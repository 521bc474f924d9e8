/*
 * Wraps an Android Dialog whose only content is a 33dp square ImageView showing a loading
 * drawable, and the public show, hide, dismiss and setter methods pass straight to that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.ibhkfvu.cxlv.R;

public class LoadingDialog {

    public Context context;
    public Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
        // initView runs here, so dialog is set before any other method can be called.
        initView();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        // Dialog.hide only hides the window and keeps the dialog, while dismiss removes it.
        dialog.hide();
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public final void initView() {
        dialog = new Dialog(context, R.style.Dialog_bocop);
        ImageView iv_loading = new ImageView(context);
        // dp2px converts 33dp to pixels for this context's density, so the icon keeps its physical
        // size across screens.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dp2px(context, 33), DensityUtils.dp2px(context, 33));
        iv_loading.setLayoutParams(layoutParams);
        iv_loading.setImageResource(R.drawable.ic_loading);

        dialog.setContentView(iv_loading);
    }
}
