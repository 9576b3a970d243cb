/*
 * An instance has no state of its own. Each invoke() composes EditBox afresh from the same
 * captured values, so the shown value changes only when a new holder is built. focusState and
 * interactionSource are held by reference, so every invocation of one holder works on the same two
 * objects.
 */
package app.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * This holder captures every EditBox argument so the call can be deferred and replayed as one
 * composable; its fields are EditBox's parameters, in EditBox's order.
 */
class EditBoxComposable(
    private val modifier: Modifier,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val onDone: (String) -> Unit,
    private val borderWidth: Dp,
    private val focusState: MutableState<Boolean>,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val noBorder: Boolean,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val singleLine: Boolean,
    private val textStyle: TextStyle,
    private val keyboardActions: KeyboardActions?,
    private val placeholder: (@Composable RowScope.() -> Unit)?,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val clearIcon: (@Composable () -> Unit)?,
    private val keyboardOptions: KeyboardOptions,
    private val interactionSource: MutableInteractionSource,
    private val verticalAlignment: Alignment.Vertical,
    private val iconSpacing: Dp,
    private val contentPadding: PaddingValues,
    private val borderColor: Color,
    private val retainFocus: Boolean
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so the field order must keep matching EditBox's parameter
        // list. Many parameters share a type: noBorder, enabled, readOnly, singleLine and
        // retainFocus are Boolean, and borderWidth and iconSpacing are Dp. Swapping any of these
        // would still compile.
        EditBox(
            modifier,
            value,
            onValueChange,
            onDone,
            borderWidth,
            focusState,
            trailingIcon,
            noBorder,
            enabled,
            readOnly,
            singleLine,
            textStyle,
            keyboardActions,
            placeholder,
            leadingIcon,
            clearIcon,
            keyboardOptions,
            interactionSource,
            verticalAlignment,
            iconSpacing,
            contentPadding,
            borderColor,
            retainFocus
        )
    }
}
