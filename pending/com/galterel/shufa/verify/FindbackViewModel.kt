package com.galterel.shufa.verify

import androidx.compose.runtime.mutableStateOf

class FindbackViewModel : BasePhoneViewModel() {
    /**
     * Password fields start empty and hidden.
     */
    val password = mutableStateOf("")
    val confirmPassword = mutableStateOf("")
    val passwordVisible = mutableStateOf(false)
}
