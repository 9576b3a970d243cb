/*
 * Scrolls the tab row horizontally to the group holding the selected candidate. It stores the
 * group index in pageIndex, then animates the scroll state to that tab's left edge from the shared
 * tab positions.
 */
package app.garranex

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.view.TabPosition2
import com.galterel.shufa.ui.tool.JiziActivity

internal class ScrollToItemCoroutine(
  private val density: Density,
  private val scrollState: ScrollState,
  private val suppressScroll: MutableState<Boolean>,
  private val candidateSet: State<CharCandidateSet>,
  private val selectedIndex: State<Int>,
  private val pageIndex: MutableIntState,
  private val items: MutableState<List<TabPosition2>>,
) {
  suspend operator fun invoke() {
        // While suppressed, neither pageIndex nor the scroll position changes.
        if (suppressScroll.value) return
        pageIndex.intValue = JiziActivity.getCandidateValue(candidateSet).pageForIndex(selectedIndex.value)
        // A page with no measured tab yet is skipped rather than indexed past the list.
        if (pageIndex.intValue < items.value.size) {
      // The tab's left edge is converted to pixels with the current density.
      scrollState.animateScrollTo(with(density) { items.value[pageIndex.intValue].left.toPx() }.toInt())
    }
  }
}
