/*
 * Runs a text conversion in the chosen mode and handles its outcome. convert checks the search
 * text, shows a loading dialog and starts JfTranslateCoroutine on the IO dispatcher, passing this
 * view model along. applyTranslation saves the input, passes the result to JfConvertClearCoroutine
 * and records a history entry, while onTranslateFailed starts JfConvertRetryCoroutine.
 */
package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.util.TranslateMode
import app.ui2.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.account.AppSettings
import app.calligraphy.toLocalVariant
import app.garranex.JfConvertClearCoroutine
import app.garranex.JfConvertRetryCoroutine
import app.garranex.JfTranslateCoroutine

class JfConvertViewModel : BaseViewModel() {

    override fun getHistorySource(): HistorySource = HistorySource.JianFan

    @JvmField
    val uiMessage = DialogState()
    @JvmField
    val inputText = mutableStateOf("")

    fun convert(mode: TranslateMode) {
        isSearchVisible.value = false
        // The text is read once here, so the coroutine works on the value as it was when convert
        // was called.
        val input = searchText.value

        // An empty search text stops here with a snackbar, so no loading dialog is shown and no
        // coroutine starts.
        if (input.isEmpty()) {
            snackbarState.show("text_is_empty".toLocalVariant())
            return
        }

        uiMessage.show("loading_progress".toLocalVariant())

        // The conversion runs off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            JfTranslateCoroutine(input, mode, this@JfConvertViewModel)
        }
    }

    fun applyTranslation(result: String) {
        // The current search text is stored under lastJFConvertText before the result is applied.
        AppSettings.putString2("lastJFConvertText", searchText.value)
        JfConvertClearCoroutine(this, result, null).invoke(viewModelScope, null)
        recordHistory(searchText.value, result)
    }

    fun onTranslateFailed() {
        JfConvertRetryCoroutine(this, null).invoke(viewModelScope, null)
    }
}
