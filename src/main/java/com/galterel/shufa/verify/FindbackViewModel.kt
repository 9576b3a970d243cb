package com.galterel.shufa.verify

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.mutableStateOf
import app.account.LoginPreferences
import app.helpers.LocaleText
import app.verify.ui.FindbackRequestTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FindbackViewModel : BasePhoneViewModel() {
    /**
     * Password fields start empty and hidden.
     */
    val password = mutableStateOf("")
    val confirmPassword = mutableStateOf("")
    val passwordVisible = mutableStateOf(false)

    /** Whether the phone is verified (code or one-tap), which opens the new password fields. */
    val verified = mutableStateOf(false)

    /**
     * Sets the new password of the verified phone's account; once the server has it, onVerified
     * tells the user, and confirming that closes the screen.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resetPassword(scope: CoroutineScope, backDispatcher: OnBackPressedDispatcher) {
        if (password.value.isEmpty() || password.value != confirmPassword.value) {
            return showAccountMessage(LocaleText.select("两次输入的密码不一致", "兩次輸入的密碼不一致"))
        }
        scope.launch {
            try {
                FindbackRequestTask(OnBackPressedDispatcher { onVerified() }, this@FindbackViewModel, phone.value.trim(), password.value).run()
                // The password login's sync reads the account by these.
                LoginPreferences.lastPasswordPhone = phone.value.trim()
                LoginPreferences.lastPassword = password.value
            } catch (e: Exception) {
                showAccountMessage(e.message ?: e.toString())
            }
        }
    }
}
