package app.dashboard

import com.galterel.shufa.ui.dashboard.FeedbackActivity

// kind 0 submits the form; any other kind marks the submission as finished
class FeedbackKeyboardAction(private val activity: FeedbackActivity, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * Neither kind uses value.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> FeedbackActivity.validateAndSubmit(activity)
            else -> {
                val viewModel = activity.viewModel
                // Clears the in-progress flag and records success together, so the two states are
                // never both true.
                viewModel.submitting.value = false
                viewModel.succeeded.value = true
            }
        }
    }
}
