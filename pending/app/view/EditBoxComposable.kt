package app.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * This holder captures every EditBox argument so the call can be deferred and replayed as one
 * composable.
 */
class EditBoxComposable(
    private val modifier: Modifier,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val onFocusChange: (Boolean) -> Unit,
    private val cornerRadius: Float,
    private val focusState: MutableState<Boolean>,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val singleLine: Boolean,
    private val isError: Boolean,
    private val textStyle: TextStyle,
    private val keyboardActions: KeyboardActions,
    private val placeholderContent: (@Composable (Boolean) -> Unit)?,
    private val innerTextFieldContent: @Composable (() -> Unit),
    private val trailingIcon: @Composable (() -> Unit),
    private val keyboardOptions: KeyboardOptions,
    private val interactionSource: MutableInteractionSource,
    private val verticalAlignment: Alignment.Vertical,
    private val minHeight: Float,
    private val contentPadding: PaddingValues,
    private val backgroundColor: Long,
    private val focused: Boolean
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed positionally, so their order here must match EditBox's parameter
        // order exactly.
        EditBox(
            modifier,
            value,
            onValueChange,
            onFocusChange,
            cornerRadius,
            focusState,
            leadingIcon,
            enabled,
            readOnly,
            singleLine,
            isError,
            textStyle,
            keyboardActions,
            placeholderContent,
            innerTextFieldContent,
            trailingIcon,
            keyboardOptions,
            interactionSource,
            verticalAlignment,
            minHeight,
            contentPadding,
            backgroundColor,
            focused
        )
    }
}
