package app.navigation

import com.google.accompanist.pager.PagerState

/** Mode 0 gives the current page's scroll offset as a fraction; any other mode gives the page count. */
class PageScrollFraction(
    val pagerState: PagerState,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> {
            val visibleItemsInfo = pagerState.lazyListState.layoutInfo.visibleItemsInfo
            // If the current page is not visible, the value is 0.
            visibleItemsInfo.findLast { it.index == pagerState.currentPage }
                ?.let {
                    // A negative offset means the page has scrolled toward the start. For example,
                    // an offset of -50 with a size of 400 and spacing of 100 gives 50/500 = 0.1.
                    val fraction = (-it.offset / (it.size + pagerState.pageSpacing).toFloat())
                    // The result stays within half a page either way.
                    fraction.coerceIn(-0.5f, 0.5f)
                } ?: 0f
        }
        else -> {
            // This is the count of laid-out items, not the index of a visible page.
            pagerState.lazyListState.layoutInfo.totalItemsCount
        }
    }
}
