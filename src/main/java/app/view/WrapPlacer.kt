/*
 * Decides, before a child is placed, whether it starts a new row, and updates the cursor, row
 * height and row-end map that it shares with FlowMeasurePolicy.
 */
package app.view

import android.graphics.Point
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

// Returns true when the placeable had to be put alone on a new row.
internal class WrapPlacer(
private val maxRowHeight: Ref.IntRef,
private val rowWidth: Ref.IntRef,
private val constraints: Constraints,
private val rowHeights: MutableMap<Int, Int>,
private val placements: MutableList<Point>,
private val totalHeight: Ref.IntRef
) : Function2<Int, Placeable, Boolean> {
    override fun invoke(index: Int, placeable: Placeable): Boolean {
        // One pass may close the current row and the next may place an oversized child alone, so
        // three passes are enough to reach a return.
        repeat(3) {
            maxRowHeight.element = placeable.height.coerceAtLeast(maxRowHeight.element)
            if (rowWidth.element + placeable.width > constraints.maxWidth) {
                if (rowWidth.element == 0) {
                    rowHeights[index] = maxRowHeight.element
                    // A child wider than the container on an empty row is placed at x 0 and forms
                    // its own row.
                    placements.add(Point(rowWidth.element, totalHeight.element))
                    totalHeight.element += maxRowHeight.element
                    maxRowHeight.element = 0
                    rowWidth.element = 0
                    return true
                } else {
                    // Example: maxWidth 100, rowWidth 70, width 50. The row closes at index - 1,
                    // the next pass finds that 50 fits, false is returned, and the caller places
                    // the child at x 0.
                    rowHeights[index - 1] = maxRowHeight.element
                    totalHeight.element += maxRowHeight.element
                    maxRowHeight.element = 0
                    rowWidth.element = 0
                }
            }
        }
        return false
    }
}
