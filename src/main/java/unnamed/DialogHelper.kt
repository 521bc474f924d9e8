package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * The red pack type sheet (dialog_crazy_adventure): photo, video or voice.
 */
class DialogHelper(act: Activity) {
    val binding: CrazyAdventureDialogBinding = CrazyAdventureDialogBinding.inflate(act.layoutInflater)
    /**
     * Must come after binding, because the dialog is built from binding.root.
     */
    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)
}
