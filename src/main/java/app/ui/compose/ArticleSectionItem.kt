/*
 * Draws one article section heading as a lazy list item: a 16dp gap, then a full-width row holding
 * the section's HTML text at 17sp in the surface-variant color. The composer and change flags
 * passed to invoke decide whether the whole body is skipped, and the drawing is wrapped in trace
 * markers while tracing runs.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.annotatedHtml
import com.galterel.shufa.util.ArticleSection

class ArticleSectionItem(val section: ArticleSection) {
    @Composable operator fun invoke(scope: LazyItemScope, composer: Composer = currentComposer, changedFlags: Int = 0) {
        // The body is skipped only when the masked bits equal exactly 16 and the composer allows
        // skipping; for example, flags 0x10 can skip, but 0x11 or 0x50 always draw.
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1158133803, changedFlags, -1, "com.galterel.shufa.ui.article.ArticlePage.ArticlePageContent.<anonymous>.<anonymous>.<anonymous> (ArticlePage.kt:154)")
            }
            // Gap above the title, separating it from the item before.
            verticalSpacer(16.dp)
            // Section title
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 3.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // annotatedHtml gets the same 17sp as fontSize, so change both together.
                Text(
                    text = annotatedHtml(17.sp, section.section),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
