/*
 * Places each child at the matching entry of layout.coordinates. There must be a Placeable at
 * every coordinate index, or the cast or lookup throws. placeRelative mirrors x in right-to-left
 * layouts.
 */
package app.view

import android.graphics.Point
import androidx.compose.ui.layout.Placeable

class ChildPlacementLambda(
    private val layout: AutoLayoutCoordinates
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        layout.coordinates.forEachIndexed { index, position ->
            with(scope) {
                (layout.placeables[index] as Placeable).placeRelative(x = (position as Point).x, y = position.y)
            }
        }
    }
}
