@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.dashboard.renderContent

/**
 * Composable content that picks by [kind] which screen or item to draw for [target],
 * passing [changed] on as the recompose flags (or as the color index for the search result texts).
 */
class ComposeLambdaWrapper(val target: Any?, val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * Secondary form for the search result texts: kind 23 draws the string, and the given int is
     * kept in changed, where branch 23 reads it as the color index.
     */
    constructor(changed: Int, text: String) : this(text, changed, 23)

    /**
     * changedFlags is the flag word the caller passes now; changed is the one captured when this
     * object was built, and the delegating branches forward that captured value.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The unchecked-cast warning comes from the Map.Entry<String, String> cast in branch 24.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Every delegating branch sets bit 0 of the captured flags before updateChangedFlags,
            // forcing the callee to run rather than skip on this call; target must be of the cast
            // type for the kind, or the cast throws ClassCastException.
            0 -> app.ui.compose.articlePage(target as com.galterel.shufa.ui.article.ArticleViewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            9 -> (target as com.galterel.shufa.ui.dashboard.AboutActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            10 -> (target as com.galterel.shufa.ui.dashboard.CollectionActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            13 -> (target as com.galterel.shufa.ui.dashboard.HtmlActivity).renderContent(composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}
