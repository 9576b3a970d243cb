/*
 * After a short delay, finds the current single's position in the candidate list, stores it and
 * its group page, then animates the list to that item on the main thread.
 */
package app.garranex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ScrollToSelectedCoroutine(
  private val candidateSet: State<CharCandidateSet>,
  private val selectedIndex: MutableIntState,
  private val pageIndex: MutableIntState,
  private val listState: LazyListState,
) {
  suspend operator fun invoke() {
    // Waits 100 ms so the candidate set can settle before it is read.
    delay(100)
        val candidates = JiziActivity.getCandidateValue(candidateSet)
        // indexOf gives -1 when the current single is absent, and a null list gives 0; both end up
        // at 0.
        selectedIndex.intValue = maxOf(candidates.singles?.indexOf(candidates.current.value) ?: 0, 0)
        pageIndex.intValue =
            candidateSet.value.pageForIndex(
                maxOf(candidateSet.value.singles?.indexOf(candidateSet.value.current.value) ?: 0, 0)
            )
    // The list animation runs on the main dispatcher.
    withContext(Dispatchers.Main) {
      listState.animateScrollToItem(selectedIndex.intValue)
    }
  }
}
