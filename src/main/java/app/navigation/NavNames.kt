package app.navigation

import app.account.AppSettings
import app.vision.AnalyzeState

// The names NavActions' rotation switches write the settings and states by.

fun AppSettings.putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

val AnalyzeState.homeRotate get() = homeRotateState
val AnalyzeState.singleRotate get() = singleRotateState
