/*
 * Acts as a no-argument action that asks, through the view model's snackbar, for confirmation
 * before the logs are emptied.
 */
package app.view

import app.calligraphy.UiHelper
import app.dashboard.CallbackLambda
import com.galterel.shufa.model.BaseViewModel

class ClearLogsAction(
    val viewModel: BaseViewModel
) : () -> Unit {
    
    override fun invoke() {
        val snackbarState = viewModel.snackbarState
        
        // Nothing is cleared here; the clearing runs in the CallbackLambda passed as onConfirm,
        // and only if the user confirms.
        snackbarState.confirm(
            text = UiHelper.toLocalVariant("confirm_empty_logs"),
            negativeText = UiHelper.toLocalVariant("cancel"),
            onConfirm = CallbackLambda(viewModel, 18)
        )
    }
}
