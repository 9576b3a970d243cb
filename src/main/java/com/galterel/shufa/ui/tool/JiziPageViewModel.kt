package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import app.dashboard.CharTables
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import androidx.compose.runtime.MutableState
import app.account.JiziPreferences
import app.helpers.LocaleText

class JiziPageViewModel : BaseViewModel() {


    override fun getHistorySource(): HistorySource = HistorySource.Jizi
    /**
     * The empty-input message is picked in simplified or traditional form to match the active
     * locale.
     */
    override fun getEmptyMessage(): String = LocaleText.pick("集字文本不能为空","集字文本不能為空")

    // Starts from the last text saved in the preferences
    val inputText = mutableStateOf(
        JiziPreferences.lastJiziText.let { if (it.isEmpty()) "" else it }
    )

    val inputFocused = mutableStateOf(false)

    /**
     * Whether each history entry is expanded, by its id; the map is made on first use, not while
     * the view model is built.
     */
    @Suppress("UNCHECKED_CAST")
    val dataSource = lazy(CharTables.mutableMap) as Lazy<MutableMap<Int, MutableState<Boolean>>>
}
