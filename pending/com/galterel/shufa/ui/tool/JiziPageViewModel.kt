package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import app.dashboard.CharTables
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import loader.load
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

    /**
     * The traditional character table is loaded through load, so it is not fetched inline while
     * the view model is built.
     */
    val dataSource = load { CharTables.getTraditionalData() }
}
