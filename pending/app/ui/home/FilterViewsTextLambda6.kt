/*
 * Composable preview wrapper that runs CollectionUtils.PreviewSetup, then shows
 * LazyVariantMap.firstPreviewContent inside a white Material 3 Surface.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.helpers.CollectionUtils

internal object FilterViewsTextLambda6 {
    @Composable
    fun Content() {
        CollectionUtils.PreviewSetup()
        androidx.compose.material3.Surface(
            color = Color.White,
            content = app.ui.home.LazyVariantMap.firstPreviewContent
        )
    }
}
