/*
 * Inflates a DialogSmTypeBinding with the activity's inflater, then passes its root view to
 * DialogUtils.showBottomDialog during construction.
 */
package unnamed

import android.app.Activity
import android.app.Dialog

class BindingDialogHolder(act:Activity) {
    private val activity: Activity = act
    val binding: DialogSmTypeBinding = DialogSmTypeBinding.inflate(act.layoutInflater)
    val dialog: Dialog = DialogUtils.showBottomDialog(binding.rootView)
}
