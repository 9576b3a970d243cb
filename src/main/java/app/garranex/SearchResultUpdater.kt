/*
 * Loads a puzzle from a string extra keyed by the activity's class simple name. Digit-only text is
 * a history log id: the logged font and work are restored and the logged text reloaded. Other text
 * loads as a fresh search. Both branches then finish on the main thread.
 */
package app.garranex

import android.text.TextUtils
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.PuzzleLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.HistoryLogStore
import com.galterel.shufa.data.HistorySource
import json.fromJson
import kotlinx.coroutines.CoroutineScope
import app.account.WorkRepository

suspend fun updateSearchResults(activity: JiziActivity) {
    val intent = activity.intent
    val preferences = intent.extras!!
    val key = JiziActivity::class.java.simpleName
    val text = preferences.getString(key, "")!!
    if (TextUtils.isDigitsOnly(text)) {
        val id = text.toInt()
        // The id must match a Jizi history entry carrying JSON extra, as the non-null assertions
        // below require.
        val log = HistoryLogStore.pageLogsState(HistorySource.Jizi).value.firstOrNull { it.id == id }
        val viewModel = activity.viewModel
        val puzzleLog = fromJson<PuzzleLog>(log!!.extra!!)
        viewModel.persist = false
        val fontState = puzzleLog.selectedFont
        viewModel.getFontState().value = fontState
        val selectedWork = puzzleLog.selectedWork
        // The stored work id is text; a missing one clears the work state.
        val work = if (selectedWork != null) {
            WorkRepository.getWorkById(selectedWork.toInt())
        } else {
            null
        }
        viewModel.getWorkState().value = work
        viewModel.loadPuzzle(log.text, false, MatchPuzzleItemsCoroutine(viewModel, puzzleLog, null) as suspend () -> Unit)
    } else {
        val viewModel = activity.viewModel
        viewModel.loadPuzzle(text, true, NoopCoroutine(null) as suspend () -> Unit)
    }
    // The loading is taken down on the main thread.
    withContext(Dispatchers.Main, ActivityCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
}
