/*
 * Draws a Material3 slider inside a row for a work page. Changes are reported through
 * WorkSliderChangeLambda, a custom thumb is used, and the inactive track and ticks use
 * onSurfaceVariant at 55% alpha.
 */
package app.lanrotia.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.WorkActivity

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class WorkBottomSliderLambda(
	private val maxValue: Int,
	private val scope: RowScope,
	private val valueState: MutableIntState,
	private val activity: WorkActivity
) {
	@Composable
	operator fun invoke() {
		val inactiveColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(.55f)
		// Shared by the Slider and the custom thumb, so the thumb sees the same press and drag
		// interactions.
		val interactionSource = remember { MutableInteractionSource() }
		// The value is mirrored: with maxValue 4 and intValue 1, the thumb sits at 3. Because
		// steps is maxValue - 1, every integer in 0..maxValue is a stop, and the slider is enabled
		// only when maxValue exceeds 1.
		Slider(
			if (maxValue == 1) maxValue.toFloat() else (maxValue - valueState.intValue).toFloat(),
			WorkSliderChangeLambda(activity, maxValue),
			with(scope) {
				Modifier
					.padding(horizontal = 5.dp)
					.defaultMinSize(minHeight = 16.dp)
					.weight(1f, false)
					.height(16.dp)
			},
			maxValue > 1,
			null,
			SliderDefaults.colors(
				inactiveTrackColor = inactiveColor,
				inactiveTickColor = inactiveColor
			), interactionSource,
			steps = maxValue - 1,
			thumb = { WorkSliderThumbLambda(maxValue, interactionSource)(it) },
			valueRange = 0f..maxValue.toFloat()
		)
	}
}
