/*
 * Stacks the placeables from top to bottom with no gap, and centres each one horizontally in the
 * width that maxWidth holds when placement runs.
 */
package app.view

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class CenteredColumnLayout(
    private val measurables: List<Placeable>,
    private val maxWidth: Ref.IntRef,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var y = 0
        measurables.forEachIndexed { _, placeable ->
            val offsetX = (maxWidth.element - placeable.measuredWidth) / 2
            with(scope) { placeable.place(offsetX, y) }
            y += placeable.height
        }
    }
}
