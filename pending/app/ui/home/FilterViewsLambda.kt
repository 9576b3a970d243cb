/*
 * Draws the shared collection header, then the preview subtitle content on a white surface, as one
 * composable callback.
 */
package app.ui.home

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.common.CollectionUtils

object FilterViewsLambda : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        CollectionUtils.Header()
        Surface(color = Color.White, content = PreviewLambdas.subtitleLambda)
    }
}
