package com.galterel.shufa.ui.lanrotia

import app.account.AppSettings
import app.account.LanrotiaDao
import app.account.WorkRepository
import app.calligraphy.DownloadManager
import app.context.AppContextProvider
import app.view.LoadProgressState
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.databinding.ActivityWorkBinding
import com.galterel.shufa.databinding.WorkImageBinding
import java.io.File

// Other names the all-singles screen calls existing members by.

fun AppSettings.getString(key: String, default: String?) = getString2(key, default)
fun AppSettings.putString(key: String, value: String?) = putString2(key, value)

/** The work a fresh all-singles screen shows until its own work is set. */
@Suppress("UNCHECKED_CAST")
fun works.WorkLookup.getWorkLazy() = app.account.LanrotiaTextKt.primaryLoader as Lazy<com.galterel.shufa.data.LanrotiaWork>

/**
 * The rotation listener of the all-singles screen (app.view.AutoRotationListener, given no
 * callback): it follows the sensor and reports nothing.
 */
fun AutoRotationListener(context: com.galterel.shufa.view.BaseActivity) =
    object : android.view.OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {}
    }

/** The all-singles screen's content (AllSinglesView). */
@androidx.compose.runtime.Composable
fun AllSingleActivity.SinglesBrowser() = app.lanrotia.compose.AllSinglesView(viewModel)

fun AllSingleActivity.getViewModel() = viewModel
