/*
 * Finds where an exponential-decay fling would come to rest, rounds that point to an item boundary
 * with SnapOffsetLambda, and animates there. It then turns the end offset into an item position
 * relative to `current`, reports that item through onSnap, and snaps back to zero.
 */
package app.ui.carousel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max
import kotlin.math.min

class FlingSnapCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val velocity: Float,
    val items: List<Any?>,
    val current: Any?,
    val itemHeight: Float,
    val onSnap: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val decay = exponentialDecay<Float>(frictionMultiplier = 20.0f)
        val snapOffset = SnapOffsetLambda(itemHeight, 0)
        val targetValue = decay.calculateTargetValue(animatable.value, velocity)
        val snapped = snapOffset(targetValue) as Float?
        val result = if (snapped != null) {
            animatable.animateTo(snapped, initialVelocity = velocity)
        } else {
            animatable.animateDecay(velocity, decay)
        }
        val offset = result.endState.value
        // Whole item heights moved are subtracted from the current index, clamped to the list
        // bounds. For example, current index 5 with an offset of 2.4 item heights gives index 3.
        onSnap(items[max(0, min(items.indexOf(current) - (offset / itemHeight).toInt(), items.size - 1))])
        // The reset makes the next gesture start from zero offset.
        animatable.snapTo(0.0f)
    }
}
