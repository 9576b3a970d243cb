/*
 * Holds a checkbox's checked state, change callback, modifier, enabled flag, colors and
 * interaction source. When invoked inside composition, it passes them in that order to
 * RippleFitCheckbox.
 */
package app.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CheckboxLambda(
    private val checked: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: CheckboxColors,
    private val interactionSource: MutableInteractionSource,
    private val changed: Int,
    private val defaults: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so the constructor order and this call's order must stay
        // matched.
        RippleFitCheckbox(
            checked,
            onCheckedChange,
            modifier,
            enabled,
            colors,
            interactionSource,
        )
    }
}
