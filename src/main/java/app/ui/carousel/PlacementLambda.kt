/*
 * Handles placement and list emission, chosen by `kind`. Kind 0 stacks placeables top to bottom at
 * x = 0. Kind 1 emits one lazy item per puzzle. Any other kind reads the item at the given index
 * and returns null.
 */
package app.ui.carousel

import com.galterel.shufa.ui.tool.PuzzleItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import app.garranex.PuzzleThumbnailItem

@Suppress("UNCHECKED_CAST")
class PlacementLambda(val items: List<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> with(p1 as Placeable.PlacementScope) {
                var startY = 0
                for (item in items) {
                    val placeable = item as Placeable
                    // placeRelative mirrors the x position in right-to-left layouts.
                    placeable.placeRelative(0, startY)
                    startY += placeable.height
                }
            }
            1 -> (p1 as LazyListScope).items(items.size) { index -> PuzzleThumbnailItem(items as List<PuzzleItem>)(this, index) }
            else -> {
                items[(p1 as Number).toInt()]
                return null
            }
        }
        return Unit
    }
}
