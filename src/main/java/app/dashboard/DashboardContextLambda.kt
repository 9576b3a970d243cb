/*
 * Turns a dashboard action into a function of a Context. invoke passes the stored kind and view
 * model, along with the caller's context, to handleContext, which picks a dialog by kind.
 */
package app.dashboard

import android.content.Context
import app.calligraphy.UiHelper
import app.dialog.ContextCallback
import app.ui2.DialogState
import com.galterel.shufa.ui.dashboard.DashboardViewModel

class DashboardContextLambda(private val viewModel: DashboardViewModel, private val kind: Int) : (Context) -> Unit {
    override fun invoke(context: Context) {
        handleContext(this.kind, this.viewModel, context)
    }

    private fun handleContext(kind: Int, viewModel: DashboardViewModel, context: Context) {
        // Kind 0 shows the feedback dialog with false as its flag. Any other kind shows a dialog
        // through the view model's store, and its action callback is a ContextCallback built on
        // this same context.
        when (kind) {
            0 -> showFeedbackDialog(viewModel, context, false)
            // otherwise: offer to open the app market to check for updates
            else -> DialogState.show(
                viewModel.store,
                UiHelper.toLocalVariant("goto_app_market"),
                UiHelper.toLocalVariant("check_update"),
                null,
                "前往",
                null,
                null,
                false,
                null,
                ContextCallback(context, 2)
            )
        }

    }
}
