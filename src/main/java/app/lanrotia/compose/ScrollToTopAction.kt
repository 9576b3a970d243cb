/*
 * Jumps a lazy list instantly to its first item, through an invokable action or a suspend
 * function.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState

class ScrollToTopAction(

  private val listState: LazyListState,

  ) {

  suspend operator fun invoke() {
    listState.scrollToItem(0)
  }


}

suspend fun scrollToTop(state: LazyListState) = state.scrollToItem(0)
