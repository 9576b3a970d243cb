package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * This jumps to the first item at once, without animation.
 */
suspend fun scrollToTop(state: LazyListState) = state.scrollToItem(0)
