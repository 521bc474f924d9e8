package unnamed;

import android.view.View;

/**
 * Click callback of a CustomDialog: gets the dialog's view holder, the clicked view and the dialog.
 */
public interface DialogClickListener {
    void onClick(DialogViewHolder holder, View v, CustomDialog dialog);
}
