/*
 * Measures and sizes a bubble in one of two ways, chosen by `kind`. In kind 0, every child is
 * measured with the same constraints, the bubble takes the width of the second child, and the
 * children are stacked by summing their heights; PlacementLambda then places them. In the other
 * kind, the width starts from the child tagged "message", can grow to match the last child, and
 * never drops below 200dp; CenteredColumnLayout does the placing.
 */
package app.ui.carousel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.calligraphy.UiHelper
import app.ui2.DialogState
import app.view.CenteredColumnLayout
import kotlin.jvm.internal.Ref

class BubbleMeasurePolicy(val state: Any, val kind: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        if (kind == 0) {
            val placeables = measurables.map { it.measure(constraints) }
            val bubbleWidthState = state as MutableState<Dp>
            // This needs at least two children, otherwise first() throws. The width is also
            // written into shared state during measurement.
            bubbleWidthState.value = placeables.drop(1).first().width.toDp()
            // The converted width goes back to pixels and toInt truncates, so it can differ from
            // the second child's width by a pixel.
            val constraintBubbleWidth = bubbleWidthState.value.toPx().toInt()
            var constraintedBubbleHeight = 0
            for (placeable in placeables) {
                constraintedBubbleHeight += placeable.height
            }
            return layout(constraintBubbleWidth, constraintedBubbleHeight) { PlacementLambda(placeables, 0).invoke(this) }
        } else {
            val bubbleMessage = ArrayList<Placeable>(measurables.size)
            var constraintedBubbleHeight = 0
            var messagePlaceable: Placeable? = null
            for (measurable in measurables) {
                val placeable = measurable.measure(constraints)
                constraintedBubbleHeight += placeable.measuredHeight
                if (measurable.layoutId == "message") {
                    // If several children carry the "message" id, the last one wins.
                    messagePlaceable = placeable
                }
                bubbleMessage.add(placeable)
            }
            val dialogState = state as DialogState
            val subText = dialogState.message
            // A null message counts as length 0, so only the title length applies.
            val textLength = Math.max(dialogState.title.length, if (subText != null) subText.length else 0)
            // The `!!` throws if no child has the "message" id; 30dp of padding is added to the
            // measured message width.
            val messageWidth = messagePlaceable!!.measuredWidth + UiHelper.dpToPxInt(30)
            val lastPlaceableWidth = bubbleMessage.last().measuredWidth
            var constraintBubbleWidth = messageWidth
            // Long text with a sub text may widen the bubble to the last child
            if (dialogState.message != null && textLength > 5) {
                constraintBubbleWidth = Math.max(messageWidth, lastPlaceableWidth)
            }
            // For example, if the message width plus padding is below 200dp, the bubble is still
            // 200dp wide.
            val bubbleWidth = Math.max(constraintBubbleWidth, UiHelper.dpToPxInt(200))
            // The final width is handed over in an IntRef together with all placeables.
            return layout(bubbleWidth, constraintedBubbleHeight, placementBlock = CenteredColumnLayout(bubbleMessage, Ref.IntRef().also { it.element = bubbleWidth }))
        }
    }
}
