package app.ui2

object DismissOkAction : (DialogState) -> Unit {

    /**
     * Default OK handler for show; it hides the dialog just like the cancel default.
     */
    override fun invoke(d: DialogState) = d.hide()
}
