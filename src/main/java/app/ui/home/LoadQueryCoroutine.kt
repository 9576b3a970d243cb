package app.ui.home

import app.account.HistoryLogStore
import app.calligraphy.UiHelper
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.ui.home.HomeViewModel
import kotlin.jvm.internal.Ref

/**
 * Logs the query argument, then loads the string held in target, so the logged and loaded text can
 * differ; target must hold a String or the cast throws.
 */
suspend fun LoadQueryCoroutine(viewModel: HomeViewModel, query: String, log: Boolean, target: Ref.ObjectRef<*>) {
    HistoryLogStore.saveLog(HistorySource.Dict, query, log.toString())
    val loading = UiHelper.toLocalVariant("loading_progress")
    viewModel.snackbarState.show(loading)
    viewModel.search(target.element as String)
    // The search may have replaced the loading message with its own (no results), which stays.
    if (viewModel.snackbarState.message == loading) viewModel.snackbarState.dismiss()
}
