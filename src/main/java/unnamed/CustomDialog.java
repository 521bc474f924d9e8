/*
 * Builds and shows a dialog from a layout, and keeps its whole setup in public fields.
 * DialogBuilder writes those fields into one instance, and show() hands that instance to the
 * stored FragmentManager under dialogTag. The fragment lifecycle then reads the fields in order:
 * onCreateDialog removes the title and attaches the key listener, onCreateView inflates layoutId,
 * lets the bind listener fill a DialogViewHolder and wires each click id, and onStart sets the
 * window's gravity, width and dim. None of these fields go into saved state, so a recreated
 * instance starts with defaults.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's dialog: a DialogFragment showing one layout, filled by an OnDialogBindListener, whose
 * click ids go to a DialogClickListener. Made with CustomDialog.DialogBuilder.
 */
public class CustomDialog extends DialogFragment {
    /**
     * Must be set before show(); only the builder's constructor sets it.
     */
    public FragmentManager fragmentManager;
    public int layoutId;
    public int gravity;
    public float dimAmount;
    /**
     * Width in pixels or a LayoutParams constant, applied in onStart; the height is always
     * wrap_content.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public String dialogTag;
    public OnDialogBindListener onBindListener;
    /**
     * Wired only when clickListener is also set; ids not found in the layout are skipped.
     */
    public int[] clickIds;
    public DialogClickListener clickListener;
    public DialogInterface.OnKeyListener onKeyListener;

    public CustomDialog() {
    }

    public void show() {
        show(fragmentManager, dialogTag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is removed here, before the fragment puts its view into the dialog, because
        // Window.requestWindowFeature must be called before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutId == 0) {
            // Re-created by the system (e.g. after a rotation) without the builder's settings.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        // One holder per created view is shared by the bind listener and every click callback, so
        // each view it caches is looked up once.
        DialogViewHolder holder = new DialogViewHolder(view);
        if (onBindListener != null) {
            onBindListener.onBind(holder);
        }
        if (clickIds != null && clickListener != null) {
            for (int id : clickIds) {
                View child = holder.getView(id);
                if (child != null) {
                    // Passing this fragment lets the listener dismiss the dialog from a click.
                    child.setOnClickListener(v -> clickListener.onClick(holder, v, CustomDialog.this));
                }
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // With no dialog window there is nothing to style, so onStart stops after super.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // Ranges from 0 to 1; the builder's unset default of 0 gives no visible dim even though
        // FLAG_DIM_BEHIND is added below.
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static class DialogBuilder {
        /**
         * The builder writes straight into this instance, so build() returns the same dialog
         * however often it is called.
         */
        public final CustomDialog dialog = new CustomDialog();

        public DialogBuilder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public DialogBuilder setLayoutId(int layoutId) {
            dialog.layoutId = layoutId;
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public DialogBuilder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        /**
         * The dialog's width as this share of the activity's screen width.
         */
        public DialogBuilder setWidthRatio(Activity activity, float ratio) {
            // A widthPixels of 1080 with ratio 0.75 gives 810; the int cast drops any fraction.
            dialog.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * ratio);
            return this;
        }

        public DialogBuilder setTag(String tag) {
            dialog.dialogTag = tag;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public DialogBuilder setOnBindListener(OnDialogBindListener listener) {
            dialog.onBindListener = listener;
            return this;
        }

        public DialogBuilder setClickIds(int... ids) {
            dialog.clickIds = ids;
            return this;
        }

        public DialogBuilder setClickListener(DialogClickListener listener) {
            dialog.clickListener = listener;
            return this;
        }

        public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.onKeyListener = listener;
            return this;
        }

        public CustomDialog build() {
            return dialog;
        }
    }
}
