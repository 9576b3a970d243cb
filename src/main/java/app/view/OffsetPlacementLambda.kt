/*
 * Places placeables[i] at offsets[i] for each offset. Extra placeables stay unplaced, fewer
 * placeables than offsets throws IndexOutOfBoundsException, and placeRelative mirrors x in
 * right-to-left layouts.
 */
package app.view

import android.graphics.Point
import androidx.compose.ui.layout.Placeable

class OffsetPlacementLambda(
    private val offsets: ArrayList<Point>,
    private val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        offsets.forEachIndexed { index, position ->
            with(scope) {
                placeables[index].placeRelative(x = position.x, y = position.y)
            }
        }
    }
}
