package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.lanrotia.compose.verticalSpacer
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.util.Article
import com.galterel.shufa.util.ArticleSection
import kotlinx.coroutines.CoroutineScope

// The article page's parts under the names its files call them by.

/** The article page (the tab's content; ArticlePageKt's composable, written in Java). */
@Composable
fun articlePage(viewModel: ArticleViewModel) = ArticlePageKt.articlePage(viewModel, currentComposer, 0)

/** The same with the composer and flags of a restart (ComposeLambdaWrapper's kind 0). */
@JvmName("restartArticlePage")
fun articlePage(viewModel: ArticleViewModel, composer: Composer, changed: Int) =
    ArticlePageKt.articlePage(viewModel, composer, changed)

/**
 * The page's top bar as the lambda the Java page (ArticlePageKt) hands to the Scaffold (the scope's
 * type is nullable only so that this constructor and the composable of the same name can stand side
 * by side). A class can't itself be a composable lambda that the runtime calls: it is a plain one
 * that calls a composable one.
 */
class ArticlePageContent(drawer: DrawerState, coroutineScope: CoroutineScope?) : (Composer, Int) -> Unit {
    private val bar: @Composable () -> Unit = { ArticlePageContent(drawerState = drawer, scope = coroutineScope!!) }

    override fun invoke(composer: Composer, changed: Int) {
        (bar as ComposableLambda).invoke(composer, changed)
    }
}

/** The page's body (ArticlePageContent2) as the same kind of lambda, for the Scaffold's body slot. */
class ArticlePageBody(content: ArticlePageContent2) : (PaddingValues, Composer, Int) -> Unit {
    private val body: @Composable (PaddingValues) -> Unit = { content(it) }

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(padding, composer, changed)
    }
}

/** The drawer and the list (ArticlePageContent2's body). */
@Composable
fun ArticleDrawerContent(
    drawerState: DrawerState,
    innerPadding: PaddingValues,
    topBarState: State<List<ArticleSection>?>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    visibilityState: State<Set<Article>?>,
    viewModel: ArticleViewModel,
    context: Context,
) = ArticleDrawerContent(drawerState = drawerState, contentPadding = innerPadding, titleState = topBarState,
    drawerActions = coroutineScope, listState = listState, bodyState = visibilityState, viewModel = viewModel,
    context = context)()

/** The drawer's sheet: the section titles, each a jump to its section. */
@Suppress("UNCHECKED_CAST")
fun DrawerSheet(contentPadding: PaddingValues, sections: State<*>, scope: CoroutineScope, listState: LazyListState,
                drawerState: DrawerState): @Composable () -> Unit = {
    ModalDrawerSheet(drawerShape = RectangleShape) {
        ArticleSectionsContent(contentPadding, sections as State<List<ArticleSection>>, scope, listState, drawerState)
    }
}

/** The list's content (ScreenEventLambda's case 0 for the article list). */
fun ScreenEvent(sections: State<*>, clicked: State<*>, viewModel: ArticleViewModel, context: Context, kind: Int):
        LazyListScope.() -> Unit = { ScreenEventLambda(sections, clicked, viewModel, context, kind)(this) }

object ArticlePageLambdas {
    /** The space below the list's last section. */
    val listEnd: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }
}

/** The articles opened so far, which the list shows in the clicked colour. */
val ArticleViewModel.clickedArticles get() = selectedIds
