/*
 * Jumps the scroll state straight back to offset 0, without animation.
 */
package app.lanrotia.compose

import androidx.compose.foundation.ScrollState

suspend fun scrollToTopSuspend(scrollState: ScrollState) {
    scrollState.scrollTo(0)
}
