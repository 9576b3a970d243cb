/*
 * Validates the correction text held by a view model before submitting it. A blank text shows a
 * snackbar message, while non-blank text is submitted on the IO dispatcher with a callback that
 * closes the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lanrotia.compose

import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import app.helpers.CoroutineLauncher
import app.ui2.DialogState
import kotlinx.coroutines.Dispatchers
import app.helpers.LocaleText
import app.core.SubmitSheetAction
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * sheetState and scope are not used directly here; they are only forwarded to dismissSheet.
 */
class ConfirmSheetAction(
    private val sheetState: SheetState,
    private val viewModel: BaseViewModel,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() = action()

    private fun action() {
        // Text that is empty or whitespace-only blocks the submit, and LocaleText.select picks one
        // of two localized messages to show.
        if (viewModel.errorText.value.isBlank()) {
            DialogState.show(
                viewModel.snackbarState,
                LocaleText.select("勘误文本不能为空！", "勘誤文本不能為空！")
            )
        } else {
            // Because the launch uses viewModelScope, the submit is tied to the view model's
            // lifetime rather than to the sheet's scope.
            CoroutineLauncher.launch(
                viewModel.viewModelScope, Dispatchers.IO,
                block = SubmitSheetAction(viewModel) { dismissSheet(sheetState, viewModel, scope) }
            )
        }
    }
}
