package app.dashboard

import app.account.AppSettings
import app.account.JiziPreferences

// The names CharTables calls on the settings and helpers.

fun JiziPreferences.charsetPreference() = AppSettings.getChineseVersion()

fun JiziPreferences.getString(key: String, default: String?) = AppSettings.getString2(key, default)

val AppSettings.jiziWorkId get() = JiziPreferences.lastPreferredWork
