/*
 * Handles a dialog outcome for a stored activity and kind; kind 0 takes the first branch and every
 * other value takes the second.
 */
package app.view

import app.ui2.DialogState
import com.galterel.shufa.view.BasePermissionActivity

class PermissionResultHandler(
    val activity: BasePermissionActivity,
    val kind: Int
) : (DialogState) -> Unit {
    // Both kinds only dismiss the dialog.
    override fun invoke(dialogState: DialogState) {
        when (kind) {
            0 -> {
                dialogState.dismiss()
            }
            else -> {
                dialogState.dismiss()
            }
        }
    }
}
