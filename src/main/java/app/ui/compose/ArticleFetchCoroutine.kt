package app.ui.compose

import app.calligraphy.ApiProvider
import com.galterel.shufa.ui.article.ArticleViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the sectioned article list (articles.json) and publishes it on the main thread; a failed
 * fetch leaves the list empty, so the next start of the page fetches again.
 */
class ArticleFetchCoroutine(
    private val viewModel: ArticleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sections = try {
            ApiProvider.getConfigApi().getArticles()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ArticleListUpdateCoroutine(sections, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
