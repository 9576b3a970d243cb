package com.galterel.shufa.ui.home

import app.account.AppSettings
import app.account.CalligraphyStyle
import app.account.WorkRepository
import app.calligraphy.UiHelper

// The names HomeViewModel calls on the data classes.

fun WorkRepository.getInstance() = this

fun WorkRepository.lanrotiaDao() = getDao()

fun AppSettings.getString(key: String, default: String?) = AppSettings.getString2(key, default)

fun AppSettings.putString(key: String, value: String?) = AppSettings.putString2(key, value)

val CalligraphyStyle.displayName: String
    get() = AppSettings.getChineseVersion().getValue(label, altLabel)

/** A text the search box shows, by its key: text() reads it in the script the app shows now. */
class SearchHint(private val key: String) {
    fun text(): String = UiHelper.toLocalVariant(key)
}
