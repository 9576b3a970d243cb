/*
 * Adds the login screen's terms, auto-login and remember-phone flags, the last two seeded from
 * LoginPreferences.
 */
package com.galterel.shufa.verify

import androidx.compose.runtime.mutableStateOf

import app.account.LoginPreferences

class PhoneViewModel : BasePhoneViewModel() {
    val showTerms = mutableStateOf(true)
    val autoLogin = mutableStateOf(LoginPreferences.verifyCodeFree)
    val rememberPhone = mutableStateOf(LoginPreferences.verifyPrivacy)

    /** The password tab's password. */
    val password get() = loginPassword
}
