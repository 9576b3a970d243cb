package app.garranex

import android.text.TextUtils
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.PuzzleLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.DatabaseHolder
import app.account.WorkRepository

suspend fun updateSearchResults(activity: JiziActivity) {
    val intent = activity.intent
    val preferences = intent.extras!!
    val key = JiziActivity::class.java.simpleName
    // The extras are keyed by the activity's simple class name. A missing extras bundle throws.
    val text = preferences.getString(key, "")!!
    // An all-digit value is a history log id, and anything else is search text. An empty string
    // also passes isDigitsOnly, and toInt then throws.
    if (TextUtils.isDigitsOnly(text)) {
        val id = text.toInt()
        val log = DatabaseHolder.database.historyLogDao().getLog(id)
        val viewModel = activity.viewModel
        val puzzleLog = PuzzleLog.parse(log!!.extra!!)
        // Persist is switched off before the saved font and work are restored.
        viewModel.persist = false
        val fontState = puzzleLog.selectedFont
        viewModel.getFontState().value = fontState
        val selectedWork = puzzleLog.selectedWork
        val work = if (selectedWork != null) {
            WorkRepository.getWorkById(selectedWork.toInt())
        } else {
            null
        }
        viewModel.getWorkState().value = work
        viewModel.loadPuzzle(log.text, false, RestoreFromLogCallback(viewModel, puzzleLog))
    } else {
        val viewModel = activity.viewModel
        viewModel.loadPuzzle(text, true, NewSearchCallback())
    }
    // The history loader runs on the main thread.
    withContext(Dispatchers.Main) {
        HistoryLogLoader(activity).invoke(this)
    }
}
