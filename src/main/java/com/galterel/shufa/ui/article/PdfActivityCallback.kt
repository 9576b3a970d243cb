package com.galterel.shufa.ui.article

import androidx.activity.OnBackPressedCallback
import app.lanrotia.compose.FullscreenState

/** Back leaves fullscreen first; enabled only while the pdf screen is in a fullscreen state. */
class PdfActivityCallback(private val activity: PdfActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        activity.viewModel.fullscreen.postValue(FullscreenState.ExitFullscreen)
    }
}
