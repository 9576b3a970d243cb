/*
 * A composable wrapper that shows the loading GIF view for the given WorkActivity.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.compose.runtime.Composable
import app.helpers.LocaleText

class ImageViewHolderContent(private val activity: WorkActivity) {
    @Composable
    operator fun invoke() {
        LocaleText.LoadingGifView(activity)
    }
}
