/*
 * Runs phone-number login. On creation it decides whether the terms are shown, then binds the view
 * model's callbacks so that a verified phone is submitted to loginChecker as a user and a one-tap
 * request goes to the same launcher. Activity results and new intents are forwarded to lazily
 * created handlers.
 */
package com.galterel.shufa.verify

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import c3.PermissionLauncher
import c3.IntentHandler
import c3.ResultHandler

import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.view.BaseComposeActivity

import app.view.TabItem2
import app.view.backCallback
import app.theme.GalterelTheme

import app.account.AuthRegion as LoginType
import app.account.UserSession
import app.account.currentLoginType
import app.account.isLoginExpired
import app.account.phone
import app.verify.ui.PhoneVerifyScreen
import c3.submit

class PhoneVerifyActivity : BaseComposeActivity() {

    private val viewModel: PhoneViewModel by viewModels()

    private val intentState = lazy { IntentHandler(this) }

    private val resultHandler = lazy { ResultHandler(this) }

    private val loginChecker = lazy { PermissionLauncher(this) }

    init {
        backCallback = TabItem2 { viewModel.dialogState.dismiss() }
    }

    @Composable
    override fun ActivityContent() = GalterelTheme { PhoneVerifyScreen() }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(i1: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i1, i2, intent)
        // Every result that reaches this activity is passed on to the result handler, which is
        // created on first use.
        resultHandler.value.onActivityResult(i1, i2, intent)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val bi = getPhoneViewModel().showTerms
        // Terms are skipped only when auto login is on for the stored phone of a still valid session.
        val shouldShow = !(getPhoneViewModel().autoLogin.value
                && getPhoneViewModel().storedPhone.isNotEmpty()
                && ("86" + getPhoneViewModel().storedPhone) == (UserSession.currentUser.phone)
                && !UserSession.isLoginExpired())

        bi.value = shouldShow
        getPhoneViewModel().onVerified = {
            UserSession.currentLoginType = LoginType.Phone
            loginChecker.value.submit(GalterelUser().apply {
                // This drops the first two characters, the "86" prefix compared above, and a phone
                // shorter than two characters would throw.
                phone = UserSession.currentUser.phone.substring(2)
            })
        }
        getPhoneViewModel().usePhoneNum = { loginChecker.value.request() }
        loginChecker.value.launch()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentState.value.handleIntent(intent)
    }

    fun getPhoneViewModel(): PhoneViewModel {
        return viewModel
    }
}
