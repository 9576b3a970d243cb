/*
 * Jumps the pager straight to the view model's current tab index, with no animation.
 */
package app.ui.home

import androidx.compose.foundation.pager.PagerState

import com.galterel.shufa.ui.home.HomeViewModel

internal suspend fun ScrollToPageSuspend(pagerState: PagerState, viewModel: HomeViewModel) {

    pagerState.scrollToPage(viewModel.tabIndex.intValue)
}
