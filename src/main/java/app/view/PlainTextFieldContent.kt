/*
 * Lays out a text field's inner area: the field and an optional placeholder stacked at the start
 * of a box that fills the remaining row width. A clear icon follows, shown only while the field is
 * focused and holds text.
 */
package app.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun PlainTextFieldContent(
    clearIcon: (@Composable () -> Unit)?,
    text: String,
    placeholder: (@Composable () -> Unit)?,
    focused: MutableState<Boolean>,
    innerTextField: @Composable () -> Unit
) = Row(
    verticalAlignment = Alignment.CenterVertically
) {
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.CenterStart
    ) {
        // Drawn before the field so the field sits on top, and hidden once any character is typed.
        if (placeholder != null && text.isEmpty()) {
            placeholder()
        }

        innerTextField()
    }

    if (clearIcon != null && text.isNotEmpty() && focused.value) {
        clearIcon()
    }
}
