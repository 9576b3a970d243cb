/*
 * Calls the wrapped dismiss callback with the dialog state first, then sets the expanded flag to
 * false.
 */
package app.view

import androidx.compose.runtime.MutableState
import app.ui2.DialogState

/**
 * 调用原始 onDismiss 回调，然后将 expanded 置为 false。
 */
private class DismissHandler(
    private val onDismiss: (DialogState) -> Unit,
    private val expanded: MutableState<Boolean>,
) : (DialogState) -> Unit {
    override fun invoke(dialogState: DialogState) {
        onDismiss(dialogState)
        expanded.value = false
    }
}
