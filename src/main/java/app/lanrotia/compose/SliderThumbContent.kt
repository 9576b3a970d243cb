/*
 * Draws the Material 3 slider thumb at 14dp square, offset 3dp downward. It shares the caller's
 * interaction source, so the thumb reacts to the same press and drag interactions as the slider.
 */
package app.lanrotia.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SliderThumbContent(
    private val pageCount: Int,
    private val interactionSource: MutableInteractionSource,
) {

    @Composable
    operator fun invoke(state: SliderState) {
        // The state argument is unused. Enabling depends only on pageCount, so with zero or one
        // page the thumb is drawn disabled.
        SliderDefaults.Thumb(
            interactionSource = interactionSource,
            modifier = Modifier.offset(0.dp, 3.dp),
            enabled = pageCount > 1,
            thumbSize = DpSize(14.dp, 14.dp)
        )
    }
}
