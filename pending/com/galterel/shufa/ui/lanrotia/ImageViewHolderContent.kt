package com.galterel.shufa.ui.lanrotia

import androidx.compose.runtime.Composable
import loading.showLoadingGif

class ImageViewHolderContent(private val activity: WorkActivity) {
    /**
     * Renders nothing but the activity's loading GIF.
     */
    @Composable
    operator fun invoke() {
        activity.showLoadingGif()
    }
}
