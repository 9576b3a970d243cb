/*
 * Shows a sample EditBox as a composable object. The text and the delete flag live in remembered
 * state, so they survive recomposition, and each edit is written back through a callback.
 */
package app.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object EditBoxSampleLambda : @Composable () -> Unit  {
    @Composable
    override operator fun invoke() {
        // Starts from a fixed sample string; EditBox gets the current value and reports each
        // change through onValueChange.
        val value = remember{ mutableStateOf("你好") }
        val readyToDelete = remember{ mutableStateOf(false) }

        val textStyle = LocalTextStyle.current.copy(fontSize = 16.sp)
        EditBox(
            modifier = Modifier
                .height(140.dp).fillMaxWidth(),
            value = value.value,
            onValueChange = remember { { text: String -> value.value = text } },
            onExtraAction = NavActions.SEARCH_DELEGATE,
            readyToDelete = readyToDelete,
            textStyle = textStyle,
            extraContent = EditBoxLambdas.extraContent,
            verticalAlignment = Alignment.Top,
        )
    }
}
