/*
 * Navigation enter transition that always returns EnterTransition.None, so destinations appear
 * without animation.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

object NavEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): EnterTransition {
        return EnterTransition.None
    }
}
