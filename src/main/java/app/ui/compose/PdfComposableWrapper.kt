/*
 * Composes by kind: 0 draws the full navigation bar, any other kind only the activity's
 * renderContent.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.article.PdfActivity

class PdfComposableWrapper(private val kind: Int, private val activity: PdfActivity) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> NavigationBarContent(activity)
            else -> activity.renderContent()
        }
    }
}
