/*
 * Picks one of three dialog composables by kind: 0 the full dialog, 1 the body alone, any other
 * value the loading dialog.
 */
package app.view

import androidx.compose.runtime.Composable
import app.ui2.DialogState

class DialogRecomposer(val dialogState: DialogState, val kind: Int) {
    @Composable
    operator fun invoke() = when (kind) {
        0 -> AppDialog(dialogState)
        1 -> DialogContent(dialogState)
        else -> LoadingDialog(dialogState)
    }
}
