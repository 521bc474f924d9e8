/*
 * Builds a dialog pinned to the bottom edge of the screen, full width and as tall as its content.
 * The Builder collects a theme, an optional content view and the cancelable flag, and create
 * applies them to a new BottomDialog before sizing its window; create does not show it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.ibhkfvu.cxlv.R;

/**
 * Dialog that sits at the bottom of the screen across its full width, showing one content view.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final Context context;
        public final int themeResId;
        public View contentView;
        /**
         * Defaults to true, so back press and outside taps dismiss the dialog unless
         * setCancelable(false) is called.
         */
        public boolean cancelable = true;

        /**
         * Uses the bottom_dialog style.
         */
        public Builder(Context context) {
            this(context, R.style.bottom_dialog);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * False keeps the dialog open on back press and on taps outside it.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BottomDialog create() {
            BottomDialog dialog = new BottomDialog(context, themeResId);
            // Without a content view the dialog is created empty.
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            // getWindow can return null; then gravity and size stay at the theme's values.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The changed attributes are written back so that width MATCH_PARENT and height
                // WRAP_CONTENT take effect.
                window.setAttributes(params);
            }
            return dialog;
        }
    }
}
