package com.galterel.shufa.ui.home

import app.account.AppSettings
import app.account.CalligraphyStyle
import app.account.WorkRepository

// The names HomeViewModel calls on the data classes.

fun WorkRepository.getInstance() = this

fun WorkRepository.lanrotiaDao() = getDao()

fun AppSettings.getString(key: String, default: String?) = AppSettings.getString2(key, default)

fun AppSettings.putString(key: String, value: String?) = AppSettings.putString2(key, value)

val CalligraphyStyle.displayName: String
    get() = AppSettings.getChineseVersion().getValue(label, altLabel)
