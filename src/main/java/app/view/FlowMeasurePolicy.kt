/*
 * Lays children out left to right in rows that wrap at the maximum width, and centers each child
 * vertically within its row. If the cached AutoLayoutCoordinates match the spacing, placement goes
 * to ChildPlacementLambda without measuring. Otherwise WrapPlacer and the loop below share Ref
 * counters, a position list and a map from each row's end index to its height. A second pass then
 * centers the rows, and the result is reported through onLayout.
 */
package app.view

import android.graphics.Point
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

private class FlowMeasurePolicy(
    val cache: () -> AutoLayoutCoordinates?,
    val horizontalSpacing: Int,
    val onLayout: (AutoLayoutCoordinates) -> Unit,
    val verticalSpacing: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placementBlock: Placeable.PlacementScope.() -> Unit
        val containerWidth: Int
        val containerHeight: Int
        cache().let { physicalLayoutCoordinates ->
            if (physicalLayoutCoordinates != null &&
                physicalLayoutCoordinates.xGap == horizontalSpacing &&
                physicalLayoutCoordinates.yGap == horizontalSpacing
            ) {
                // On the cached path the width is the full max width, and the gap after the last
                // row is removed from the stored total height.
                containerWidth = constraints.maxWidth
                containerHeight = physicalLayoutCoordinates.totalHeight - physicalLayoutCoordinates.yGap
                placementBlock = ChildPlacementLambda(physicalLayoutCoordinates)
            } else {
                // Each child is measured against the container's own constraints, so a child may
                // be as wide as the container.
                val placeable = measurables.map { it.measure(constraints) }
                val placements = mutableListOf<Point>()
                val totalHeight = Ref.IntRef()
                // Keys are the index of each row's last child and values are that row's height;
                // the default map keeps insertion order, and the second pass depends on that
                // order.
                val rowHeights = mutableMapOf<Int, Int>()
                val rowWidth = Ref.IntRef()
                val maxRowHeight = Ref.IntRef()

                val measured = WrapPlacer(
                    maxRowHeight,
                    rowWidth,
                    constraints,
                    rowHeights,
                    placements,
                    totalHeight
                )

                placeable.forEachIndexed { index, it ->
                    measured.invoke(index, it)
                    // If the placer did not place the child itself, the child goes at the current
                    // cursor, and the cursor moves right by the gap plus the child's width.
                    if (!measured.invoke(index, it)) {
                        placements.add(Point(rowWidth.element, totalHeight.element))

                        rowWidth.element += horizontalSpacing
                        rowWidth.element += it.width

                        // An overflow never closes the final row, so its height is recorded here.
                        if (index == placeable.lastIndex)
                            rowHeights[index] = maxRowHeight.element
                    }
                }

                var startIndex: Int = 0
                var totalY = 0
                var rowY = 0
                // Example: rows 40 and 30 high with verticalSpacing 8. A 20-high child in the
                // first row moves down (40 - 20) / 2 = 10, second-row children shift down by 8
                // more, and totalY ends at 86.
                rowHeights.toList().forEachIndexed { rowIndex, (endIndex, rowHeight) ->
                    for (placeableIndex in startIndex..endIndex) {
                        val absoluteY =
                            placements[placeableIndex].y + (rowHeight - placeable[placeableIndex].height) / 2
                        placements[placeableIndex].y = absoluteY + rowY
                    }
                    startIndex = endIndex + 1
                    rowY += verticalSpacing
                    totalY += rowHeight + verticalSpacing
                }

                // onLayout receives new ArrayList copies of the placeables and positions, along
                // with totalY and both spacings.
                onLayout(
                    AutoLayoutCoordinates(
                        ArrayList(placeable),
                        ArrayList(placements),
                        totalY,
                        horizontalSpacing,
                        verticalSpacing,
                    )
                )
                containerWidth = constraints.maxWidth
                // Removing the gap added after the last row gives 86 - 8 = 78 in the example
                // above.
                containerHeight = totalY - verticalSpacing
                placementBlock = {
                    placeable.zip(placements).forEach {
                        it.first.place(
                            x = it.second.x,
                            y = it.second.y
                        )
                    }
                }
            }
        }

        return layout(
            width = containerWidth,
            height = containerHeight,
            placementBlock = placementBlock
        )
    }
}
