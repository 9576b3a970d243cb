/*
 * Submits feedback text on the IO dispatcher, then reports the outcome in a dialog on the
 * activity's view model and marks the submission finished. The top-level function of the same name
 * wraps this work as a coroutine body to launch.
 */
package app.dashboard

import com.galterel.shufa.ui.dashboard.FeedbackActivity
import app.calligraphy.UiHelper
import app.ui2.DialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程提交反馈，并提示结果
 */
class FeedbackSubmitCoroutine(private val activity: FeedbackActivity, private val content: String) {
    suspend fun run() {
        try {
            // Only the submit call runs on IO. withContext then returns to the caller's dispatcher
            // for the dialog and state updates.
            withContext(Dispatchers.IO) {
                dataLoadCoroutine(content)
            }

            DialogState.show(activity.viewModel.dialogHost, UiHelper.toLocalVariant("feedback_received"))
            activity.viewModel.submitted.value = true
        } catch (e: Exception) {
            e.printStackTrace()
            DialogState.show(activity.viewModel.dialogHost, UiHelper.toLocalVariant("feedback_failed"))
            // submitted becomes true on both paths, so it marks the end of an attempt rather than
            // success.
            activity.viewModel.submitted.value = true
        }
    }
}

/** The submit as the coroutine body FeedbackActivity.postFeedback launches. */
fun FeedbackSubmitCoroutine(activity: FeedbackActivity, content: String, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { FeedbackSubmitCoroutine(activity, content).run() }
