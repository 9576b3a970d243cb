package com.galterel.shufa.ui.lanrotia.model

import app.account.AppSettings
import app.view.LoadProgressState

// Other names the work models call existing members by.

fun AppSettings.getBoolean(key: String, default: Boolean) = getBoolean2(key, default)

/** The page state's image under the name the page parts read it by. */
val LoadProgressState.work get() = image
