/*
 * Wraps the article drawer screen as a composable function of inner padding, so it can be passed
 * wherever a composable (PaddingValues) -> Unit content lambda is expected. The constructor
 * captures the drawer, section, list and visibility states plus the view model, coroutine scope
 * and context. Each invocation forwards them unchanged, with the padding, to ArticleDrawerContent.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.util.Article
import com.galterel.shufa.util.ArticleSection
import kotlinx.coroutines.CoroutineScope

class ArticlePageContent2(
    private val drawerState: DrawerState,
    private val topBarState: State<List<ArticleSection>?>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val visibilityState: State<Set<Article>?>,
    private val viewModel: ArticleViewModel,
    private val context: Context
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Forcing Rtl makes every Start/End inside the drawer content resolve mirrored, whatever
        // the device locale. Dropping it would flip the whole drawer layout.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            ArticleDrawerContent(
                drawerState = drawerState,
                innerPadding = innerPadding,
                topBarState = topBarState,
                coroutineScope = coroutineScope,
                listState = listState,
                visibilityState = visibilityState,
                viewModel = viewModel,
                context = context
            )
        }
    }
}
