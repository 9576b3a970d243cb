/*
 * Click callback for the feedback screen chosen by index: 1 validates and submits, 0 dispatches a
 * back press, and any other index does nothing.
 */
package app.dashboard

import com.galterel.shufa.ui.dashboard.FeedbackActivity

class FeedbackBackAction(private val activity: FeedbackActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            1 -> FeedbackActivity.validateAndSubmit(activity)
            0 -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
