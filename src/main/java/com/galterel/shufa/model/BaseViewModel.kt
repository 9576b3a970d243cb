/*
 * Base for view models with a search box: it holds text, loading, error and visibility as Compose
 * state, plus a dialog for messages. History and paged results come from HistoryLogStore for the
 * subclass's source. Both are lazy, so the abstract getHistorySource is first called on access
 * rather than during base construction.
 */
package com.galterel.shufa.model

import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.data.HistorySource
import app.calligraphy.UiHelper
import app.ui2.DialogState
import app.account.HistoryLogStore
import app.calligraphy.CjkUtil

/**
 * 所有携带搜索 + 加载态的 ViewModel 的基类。
 *
 * 提供搜索文本、加载指示、错误信息、历史/结果延迟加载。
 * 子类实现对应历史数据源，可覆盖空输入提示。
 */
abstract class BaseViewModel : AppViewModel() {
    @JvmField
    val searchText = mutableStateOf("")
    @JvmField
    val snackbarState = DialogState()
    val isLoading = mutableStateOf(false)
    val errorText = mutableStateOf("")
    val isSearchVisible = mutableStateOf(false)
    /**
     * The first call triggers the lazy results load; the result is true only when the search is
     * visible and the page value is non-empty.
     */
    fun hasVisibleResults(): Boolean = isSearchVisible.value && resultsLazy.value.value.isNotEmpty()
    open fun getEmptyMessage(): String = UiHelper.toLocalVariant("search_text_is_empty")

    /**
     * 验证输入为非空且包含中文字符。
     * 非法输入(空 / 无中文)直接显示提示并返回 false，合法返回 true。
     */
    fun validateChineseInput(input: String): Boolean {
        // The empty check comes first: "" gets the empty message, "abc" gets the no-Chinese
        // message, and any input containing a Chinese character returns true.
        val message = when {
            input.isEmpty() -> getEmptyMessage()
            input.none { CjkUtil.isChineseChar(it) } -> UiHelper.toLocalVariant("no_available_chinese")
            else -> return true
        }
        snackbarState.show(message, UiHelper.toLocalVariant("info"))
        return false
    }

    /** 延迟加载搜索历史，首次访问时创建 */
    val historyLazy = lazy { HistoryLogStore.observeLogs(getHistorySource()) }
    /** 延迟加载搜索结果 */
    val resultsLazy = lazy { HistoryLogStore.pageLogsState(getHistorySource()) }

    /** 返回子类对应的历史数据源 */
    abstract fun getHistorySource(): HistorySource

    /** Keeps the text with its extra (a result, the picks) in this source's history. */
    fun recordHistory(text: String, extra: String?) = HistoryLogStore.saveLog(getHistorySource(), text, extra)
}
