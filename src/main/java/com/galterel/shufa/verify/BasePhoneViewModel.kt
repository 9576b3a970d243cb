package com.galterel.shufa.verify

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.galterel.shufa.model.AppViewModel

import app.account.LoginPreferences
import app.ui2.DialogState
import app.calligraphy.ApiProvider
import app.calligraphy.UiHelper
import app.helpers.LocaleText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson

abstract class BasePhoneViewModel : AppViewModel() {
    @JvmField
    val dialogState = DialogState()
    @JvmField
    val confirmDialogState = DialogState()

    /**
     * Snapshot read once at construction, used to compare against the session phone.
     */
    val storedPhone = LoginPreferences.lastPhoneNumber
    val phone = mutableStateOf(LoginPreferences.lastPhoneNumber)
    /** The password tab's phone and password, seeded from their stored preferences. */
    val passwordPhone = mutableStateOf(LoginPreferences.lastPasswordPhone)
    val loginPassword = mutableStateOf(LoginPreferences.lastPassword)
    val code = mutableStateOf("")
    val codeSent = mutableStateOf(false)
    /**
     * Starts at 60 and is held as int state.
     */
    val countdown = mutableIntStateOf(60)
    var onVerified: () -> Unit = {}

    /** One-tap check of the phone's own number: the activity sets it to its launcher's request. */
    var usePhoneNum: () -> Unit = {}

    /** Hides the progress message of the confirm dialog. */
    fun clearPhoneError() = confirmDialogState.hide()

    fun showAccountMessage(message: String) = dialogState.show(message)

    /**
     * Has the server text a code to the phone (JiyunAPI, answered as RequestResponse); codeSent
     * starts the countdown, during which no other code is asked for.
     */
    fun sendVerifyCode(scope: CoroutineScope, codeSent: MutableState<Boolean>) {
        if (codeSent.value) return
        if (phone.value.isBlank()) return showAccountMessage(UiHelper.toLocalVariant("input_phone_number"))
        scope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ApiProvider.getUserApi().sendSmsVerifyCode(phone.value.trim()).string()
                }.let { Gson().fromJson(it, RequestResponse::class.java) }
                if (response.success) codeSent.value = true else showAccountMessage(response.message)
            } catch (e: Exception) {
                showAccountMessage(e.message ?: e.toString())
            }
        }
    }

    /** Checks the texted code with the server (VerifyResponse: VerifyResult PASS). */
    suspend fun verifyCode(): Boolean {
        if (code.value.isBlank()) {
            showAccountMessage(UiHelper.toLocalVariant("input_verify_code"))
            return false
        }
        val body = withContext(Dispatchers.IO) {
            ApiProvider.getUserApi().verifySmsCode(phone.value.trim(), code.value.trim()).string()
        }
        val passed = Gson().fromJson(body, VerifyResponse::class.java).model.verifyResult == "PASS"
        if (!passed) showAccountMessage(LocaleText.select("验证码错误", "驗證碼錯誤"))
        return passed
    }

    fun verify(scope: CoroutineScope, isVerified: MutableState<Boolean>) {
        scope.launch {
            try {
                isVerified.value = verifyCode()
            } catch (e: Exception) {
                showAccountMessage(e.message ?: e.toString())
            }
        }
    }
}
