/*
 * Moves a pager, without animation, to the page holding a given single.
 */
package app.ui.home

import androidx.compose.foundation.pager.PagerState
import com.galterel.shufa.data.LanrotiaSingle
import kotlin.math.max

class ScrollPagerToSingle(
    private val singles: List<LanrotiaSingle>,
    private val single: LanrotiaSingle,
    private val pagerState: PagerState
) {
    suspend operator fun invoke() {
        // indexOf yields -1 when the single is absent, and max turns that into page 0.
        val scrollPage = max(singles.indexOf(single), 0)
        pagerState.scrollToPage(scrollPage)
    }
}
