/*
 * Builds a handler that hides the sheet through JiziActivity.hideSheetAsync. With the default
 * action 1, it also clears the activity view model's workState and persists the settings.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.garranex

import androidx.compose.material3.SheetState
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

fun SheetHideAction(
    sheetState: SheetState,
    activity: JiziActivity,
    scope: CoroutineScope,
    action: Int = 1
): () -> Unit {
    return {
        // Action 0 and any value other than 1 only hide the sheet.
        when (action) {
            0 -> JiziActivity.hideSheetAsync(sheetState, activity, scope)
            1 -> {
                JiziActivity.hideSheetAsync(sheetState, activity, scope)
                val viewModel = activity.viewModel
                viewModel.workState.value = null
                viewModel.persistSettings()
            }
            else -> JiziActivity.hideSheetAsync(sheetState, activity, scope)
        }
    }
}
