package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose.MenuContent
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

/**
 * The works list of the search and jizi switches, kind 7 of app.ui.carousel.ActionLambda, moved
 * here as it was written.
 */
class WorksListActionLambda(val kind: Int, val target: Any, val payload: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> {
                val scope = p1 as LazyListScope
                val activity = payload as LanrotiaSettingsActivity
                for (entry in (target as LinkedHashMap<*, *>).entries) {
                    val key = entry.key
                    val value = entry.value as List<*>
                    val state = activity.viewModel.getItemState(key)
                    scope.item { MenuContent(key, value, state) }
                    // A collapsed group shows only its header and a button item; its work items
                    // are added only when the state is false.
                    if (state.value as Boolean) {
                        scope.item(content = SingletonLambda.LAMBDA_9)
                        continue
                    }
                    scope.items(value.size) { index -> LanrotiaWorkItem(value, activity, index) }
                }
            }
        }
    }
}

/** The works list of the search and jizi switches (kind 7 of the list actions). */
fun LazyListScope.LanrotiaSettingsAction(worksByCategory: LinkedHashMap<String, List<com.galterel.shufa.data.LanrotiaWork>>, activity: LanrotiaSettingsActivity) {
    WorksListActionLambda(7, worksByCategory, activity)(this)
}
