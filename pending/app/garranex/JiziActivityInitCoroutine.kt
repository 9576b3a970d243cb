package app.garranex

import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reloads the activity's view model, then continues on the main dispatcher. */
internal suspend fun JiziActivityInitCoroutine(activity: JiziActivity) {
    // Reload runs on the caller's dispatcher and finishes before MatchHeaderItem runs on Main.
    activity.viewModel.reload()
    withContext(Dispatchers.Main) { activity.MatchHeaderItem() }
}
