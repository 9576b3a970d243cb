/*
 * Measures the child at the incoming constraints and reports a size smaller by twice the offset on
 * each axis. It then places the child shifted back by the offset, cropping an equal margin from
 * every side.
 */
package app.lanrotia.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class MeasureOffsetLambda(
    private val offsetX: Float,
    private val offsetY: Float,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Example: a 100px-wide child with offsetX 10dp at density 2 reports width 100 - 40 = 60
        // and is placed at x = -20.
        val width = scope.run { placeable.width - (offsetX * 2).dp.toPx().toInt() }
        val height = scope.run { placeable.height - (2 * offsetY).dp.toPx().toInt() }
        return scope.layout(width, height) {
            PlaceAtOffsetLambda(
                placeable = placeable,
                density = scope,
                offsetX = offsetX.dp,
                offsetY = offsetY.dp,
            ).invoke(this)
        }
    }
}
