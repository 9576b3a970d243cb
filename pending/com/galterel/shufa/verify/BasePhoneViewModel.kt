package com.galterel.shufa.verify

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.galterel.shufa.model.AppViewModel

import app.account.LoginPreferences
import app.ui2.DialogState

abstract class BasePhoneViewModel : AppViewModel() {
    val dialogState = DialogState()
    val confirmDialogState = DialogState()

    /**
     * Snapshot read once at construction, used to compare against the session phone.
     */
    val storedPhone = LoginPreferences.lastPhoneNumber
    val phone = mutableStateOf(LoginPreferences.lastPhoneNumber)
    /**
     * Country code and agreement flag are seeded from the stored password-phone and password
     * preferences as written.
     */
    val countryCode = mutableStateOf(LoginPreferences.lastPasswordPhone)
    val agreementAccepted = mutableStateOf(LoginPreferences.lastPassword)
    val code = mutableStateOf("")
    val codeSent = mutableStateOf(false)
    /**
     * Starts at 60 and is held as int state.
     */
    val countdown = mutableIntStateOf(60)
    var onVerified: () -> Unit = {}
}
