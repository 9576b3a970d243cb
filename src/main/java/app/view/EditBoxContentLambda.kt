/*
 * Lays out a text field's inner content in a Box and shows an optional placeholder beneath it
 * while the captured text is empty.
 */
package app.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

class EditBoxContentLambda(
    private val verticalAlignment: Alignment.Vertical,
    private val placeholder: (@Composable (TextFieldValue) -> Unit)?,
    private val text: String,
    private val textState: MutableState<TextFieldValue>
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Only CenterVertically maps to CenterStart. Top, Bottom and any other value align to
        // TopStart.
        val alignment = when (verticalAlignment) {
            Alignment.CenterVertically -> Alignment.CenterStart
            else -> Alignment.TopStart
        }
        Box(
            modifier = Modifier,
            contentAlignment = alignment,
        ) {
            // Visibility depends on the captured text, while the placeholder receives textState's
            // current value. It is drawn first, so the inner field draws over it.
            if (placeholder != null && text.isEmpty()) {
                placeholder(textState.value)
            }
            innerTextField()
        }
    }
}
