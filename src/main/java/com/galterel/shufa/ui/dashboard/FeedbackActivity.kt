/*
 * Collects a feedback message and an optional contact from the FeedbackViewModel, checks them and
 * sends them as a JSON payload. validateAndSubmit reads both text states and shows a dialog
 * through the view model's dialogHost when the message is empty or fails chinese(). When the
 * message passes, it builds the payload from the message, the contact and ipAddress(). If the
 * contact is empty it asks the user first; otherwise it goes straight to postFeedback.
 * postFeedback hides the contact area and the dialog, then launches FeedbackSubmitCoroutine. The
 * three maps key a contact row's text, icon and colour by the same localized names.
 */
package com.galterel.shufa.ui.dashboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.theme.GalterelTheme
import app.theme.ThemeColors
import com.alibaba.fastjson2.JSONObject
import com.galterel.shufa.view.BaseComposeActivity
import com.wangxz.shufa.R
import app.dashboard.FeedbackSubmitCoroutine
import app.calligraphy.chinese
import app.calligraphy.ipAddress
import app.calligraphy.localVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackActivity : BaseComposeActivity() {
    val viewModel: FeedbackViewModel by viewModels()

    /**
     * A linked map, so iterating it yields the four entries in the order written here; the two
     * hash maps below have no order and share these keys, so a new entry belongs in all three.
     */
    val contactLabels = linkedMapOf(
        "weixin".localVariant() to "sf_example_account".localVariant(),
        "qq_group".localVariant() to "qq_group_number".localVariant(),
        "cellphone".localVariant() to "phone_number".localVariant(),
        "mailbox".localVariant() to "mail_address".localVariant(),
    )

    val contactIcons = hashMapOf(
        "weixin".localVariant() to R.drawable.weixin,
        "qq_group".localVariant() to R.drawable.qq_group,
        "cellphone".localVariant() to R.drawable.cellphone,
        "mailbox".localVariant() to R.drawable.mailbox,
    )

    val contactColors = hashMapOf(
        "weixin".localVariant() to Color.Black,
        "qq_group".localVariant() to Color(0xFF23A0F0),
        "cellphone".localVariant() to ThemeColors.getColorToken14At(2),
        "mailbox".localVariant() to ThemeColors.getColorToken14At(3),
    )

    @Composable
    override fun ActivityContent() {
        GalterelTheme {
            FeedbackContent(this)
        }
    }

    fun postFeedback(payload: String) {
        viewModel.isContactVisible.value = false
        // The question that led here (no contact given) closes; the outcome is told afresh.
        viewModel.dialogHost.hide()
        // The coroutine runs on the main dispatcher in the activity's lifecycle scope, so
        // destroying the activity cancels a send still in progress.
        lifecycleScope.launch(Dispatchers.Main, block = FeedbackSubmitCoroutine(this, payload, null))
    }

    companion object {
        /**
         * 提交用户反馈信息*/
        @JvmStatic
        fun validateAndSubmit(activity: FeedbackActivity) {
            // Both flags are reset before any check, so a rejected message still leaves them
            // false.
            activity.viewModel.isSubmitting.value = false
            activity.viewModel.hasError.value = false
            val feedback = activity.viewModel.feedbackText.value
            val contact = activity.viewModel.contactText.value
            // The checks run in order, and each failing one shows its dialog and returns without
            // sending. An empty message stops at the first check; a non-empty one that fails
            // chinese() stops at the second.
            when {
                feedback.isEmpty() -> {
                    activity.viewModel.dialogHost.show("please_input_feedback_contents".localVariant())
                    return
                }

                !feedback.chinese() -> {
                    activity.viewModel.dialogHost.show("kanwu_chinese_not_found".localVariant())
                    return
                }

                else -> {
                    // Built only once both checks pass; the contact goes in as it stands and may
                    // be an empty string.
                    val param = JSONObject().apply {
                        put("feedback", feedback)
                        put("contact", contact)
                        put("ip", ipAddress())
                    }
                    when {
                        // With no contact, the four-string dialog decides the outcome. Confirm
                        // sends the same payload. Cancel asks the input method to show the soft
                        // keyboard for the window's token and sends nothing.
                        contact.isEmpty() -> activity.viewModel.dialogHost.show(
                            "feedback_no_contact_info".localVariant(),
                            "info".localVariant(),
                            "back_to_fill".localVariant(),
                            "feedback_no_replay".localVariant(),
                            onConfirm = { activity.postFeedback(payload = param.toString()) },
                            onCancel = {
                                val manager =
                                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                manager.showSoftInputFromInputMethod(activity.window.decorView.windowToken, 0)
                            })
                        else -> activity.postFeedback(payload = param.toString())
                    }
                }
            }
        }
    }
}
