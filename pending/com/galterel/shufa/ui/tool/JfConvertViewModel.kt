package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.util.TranslateMode
import app.ui2.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.toLocalVariant

class JfConvertViewModel : BaseViewModel() {

    override fun getHistorySource(): HistorySource = HistorySource.JianFan

    val uiMessage = DialogState()
    val inputText = mutableStateOf("")

    fun convert(mode: TranslateMode) {
        isSearchVisible.value = false
        val input = searchText.value

        // Empty input only shows a snackbar and returns before the loading dialog opens, so
        // nothing is left to dismiss.
        if (input.isEmpty()) {
            snackbarState.show("text_is_empty".toLocalVariant())
            return
        }

        uiMessage.show("loading_progress".toLocalVariant())

        // The conversion runs off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            // The result replaces inputText, which the screen shows, while history stores the
            // original search text with its result.
            val result = input.convert(mode)
            inputText.value = result
            recordHistory(input, result)
            uiMessage.dismiss()
        }
    }
}
