/*
 * Supplies an enter transition for animated content that always returns EnterTransition.None, so
 * content appears without animation.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

object AnimatedEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): EnterTransition {
        return EnterTransition.None
    }
}
