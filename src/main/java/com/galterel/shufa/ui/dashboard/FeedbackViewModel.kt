package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.model.AppViewModel
import app.ui2.DialogState

/**
 * 用户反馈界面ViewModel */
class FeedbackViewModel : AppViewModel() {
    /**
     * One dialog host serves all prompts on the feedback screen.
     */
    val dialogHost = DialogState()

    // 状态管理
    val feedbackText = mutableStateOf("")
    val contactText = mutableStateOf("")
    val isSubmitting = mutableStateOf(false)
    val hasError = mutableStateOf(false)
    /**
     * Starts visible; postFeedback hides it when sending.
     */
    val isContactVisible = mutableStateOf(true)

    // The names the screen's parts read these by.
    val dialogState get() = dialogHost
    val message get() = feedbackText
    val contact get() = contactText
    val submitting get() = isSubmitting
    val messageFocused = mutableStateOf(false)
    val contactFocused = mutableStateOf(false)

    /** Set once a submit has run to its end, sent or not. */
    val submitted = mutableStateOf(false)
    val succeeded get() = submitted

    /** The send button takes one submit. */
    val submitEnabled = derivedStateOf { !submitted.value }
}
