/*
 * Shows a loading dialog driven by a caller-owned visibility flag. The DialogState overload
 * forwards to the flag-and-message version, which builds the dialog through CustomBasicAlertDialog
 * on top of a platform Dialog.
 */
package app.view

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui2.DialogState

@Composable
fun CustomBasicAlertDialog(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) { CustomBasicAlertDialogContent(modifier, content) }
}

@Composable
fun LoadingDialog(visible: MutableState<Boolean>, toMsg: () -> String) {
    if (visible.value) {
        // The message is read only while visible, and it is read again on each recomposition.
        val displayMsg = toMsg()
        // Dismissing, for example by back press, sets the shared flag to false, which removes the
        // dialog on the next recomposition.
        val disMisAction = remember(visible) { { visible.value = false } }
        // Width stays between 80 and 200 dp, and taps outside the dialog do not dismiss it.
        CustomBasicAlertDialog(onDismissRequest = disMisAction, modifier = Modifier.sizeIn(minWidth = 80.dp, maxWidth = 200.dp).clip(RoundedCornerShape(5.dp)), properties = DialogProperties(dismissOnClickOutside = false)) { LoadingDialogContent(message = displayMsg)() }
    }
}

@Composable
fun LoadingDialog(data: DialogState) {
    // A null message is shown as an empty string.
    LoadingDialog(data.visible) { data.message.orEmpty() }
}
