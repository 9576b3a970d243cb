/*
 * Default cancel handler: it hides the dialog without running its onDismiss callback.
 */
package app.ui2

object DismissAction : (DialogState) -> Unit {

    override fun invoke(d: DialogState) = d.hide()
}
