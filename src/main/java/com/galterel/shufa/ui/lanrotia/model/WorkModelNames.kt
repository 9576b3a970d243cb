package com.galterel.shufa.ui.lanrotia.model

import app.account.AppSettings
import app.view.LoadProgressState

// Other names the work models call existing members by.

fun AppSettings.getBoolean(key: String, default: Boolean) = getBoolean2(key, default)

/** The page's download callbacks under the names release() clears them by. */
var LoadProgressState.onPrevious: () -> Unit
    get() = {}
    set(value) { onLoaded = { _, _ -> value() } }
var LoadProgressState.onNext: () -> Unit
    get() = {}
    set(value) { onCancel = { value() } }
var LoadProgressState.onClick: () -> Unit
    get() = {}
    set(value) { onRetry = { value() } }

/** The page state's image under the name the page parts read it by. */
val LoadProgressState.work get() = image
