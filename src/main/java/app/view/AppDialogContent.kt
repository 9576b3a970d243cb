/*
 * Wraps the shared dialog body in a composable callable object and picks how it is framed by kind.
 */
package app.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui2.DialogState

class AppDialogContent(val dialogState: DialogState, val kind: Int) {
    @Composable
    operator fun invoke() = when (kind) {
        // Kind 0 draws the body bare; any other value, such as 1 or -1, wraps it in a large-shape
        // Surface with a 5 dp shadow.
        0 -> DialogContent(dialogState)
        else -> Surface(shape = MaterialTheme.shapes.large, shadowElevation = 5.dp) { DialogContent(dialogState) }
    }
}
