/*
 * Places a measured child shifted up and left by the given dp offsets, converted to whole pixels
 * with the measuring scope's density.
 */
package app.lanrotia.compose

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class PlaceAtOffsetLambda(
    private val placeable: Placeable,
    private val density: MeasureScope,
    private val offsetX: Dp,
    private val offsetY: Dp,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val x = with(density) { offsetX.toPx() }.toInt()
        val y = with(density) { offsetY.toPx() }.toInt()
        // placeRelative mirrors the x shift in right-to-left layouts.
        with(scope) { placeable.placeRelative(-x, -y) }
    }
}
