/*
 * Stores one call's PlainTextField arguments with two words of change flags and one of default
 * flags; unlike the UnderlineTextField holder it keeps no shape. invoke hands each stored value
 * back in PlainTextField's parameter order, followed by the composer it receives, so the field is
 * built again from the same inputs.
 */
package app.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// Re-runs PlainTextField with the saved arguments when its scope recomposes.
class TextFieldLambda(
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val label: @Composable (() -> Unit)?,
    val placeholder: @Composable (() -> Unit)?,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val isError: Boolean,
    val maxLines: Int,
    val interactionSource: MutableInteractionSource?,
    val colors: TextFieldColors,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The first flag word is or-ed with 1 before updateChangedFlags, so a saved first word of
        // 4 goes in as 5, while the second word goes in as saved and defaultFlags passes through
        // untouched.
        PlainTextField(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            label,
            placeholder,
            singleLine,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            isError,
            maxLines,
            interactionSource,
            colors,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags
        )
    }
}
