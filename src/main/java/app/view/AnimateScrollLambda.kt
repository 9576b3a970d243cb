/*
 * Runs in a coroutine and animates the holder's scroll state to the stored target position using
 * tabAnimationSpec.
 */
package app.view

import kotlinx.coroutines.CoroutineScope

class AnimateScrollLambda(
    val holder: ScrollStateHolder,
    val targetValue: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        holder.scrollState.animateScrollTo(
            value = targetValue,
            animationSpec = tabAnimationSpec
        )
    }
}
