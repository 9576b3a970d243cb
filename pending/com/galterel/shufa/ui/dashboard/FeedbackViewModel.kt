package com.galterel.shufa.ui.dashboard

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
}
