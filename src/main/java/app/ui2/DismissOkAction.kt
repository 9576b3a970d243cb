package app.ui2

object DismissOkAction : (DialogState) -> Unit {

    /**
     * Default OK handler for show: the button dismisses the dialog, so it hides it and runs the
     * onDismiss that show was given, as a tap outside does.
     */
    override fun invoke(d: DialogState) {
        d.hide()
        d.onDismiss?.invoke()
    }
}
