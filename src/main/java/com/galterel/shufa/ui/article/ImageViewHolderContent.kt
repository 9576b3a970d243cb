/*
 * A composable callable that renders LocaleText.LoadingGifView for the given activity, so it can
 * be passed around as content.
 */
package com.galterel.shufa.ui.article

import androidx.compose.runtime.Composable
import app.helpers.LocaleText.LoadingGifView as render

class ImageViewHolderContent(private val activity: PdfActivity) {
    @Composable
    operator fun invoke() {
        render(activity)
    }
}
