/*
 * Turns a back press into an ExitFullscreen value posted to the activity's fullscreen LiveData,
 * and starts out disabled.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.activity.OnBackPressedCallback
import app.lanrotia.compose.FullscreenState as FullscreenMode

class WorkBackCallback(private val activity: WorkActivity): OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        activity.viewModel.fullscreen.postValue(FullscreenMode.ExitFullscreen)
    }

}
