/*
 * Re-runs the search with the new order, but only after results exist; before that it does
 * nothing.
 */
package app.ui.home

import com.galterel.shufa.ui.home.HomeViewModel

import app.search.SearchOrder

internal suspend fun HomeLoadSuspend(viewModel: HomeViewModel, order: SearchOrder) {
    if (viewModel.results().value == null) return
    viewModel.searchOrder.value = order
    viewModel.search(viewModel.queryParams(), false)
}
