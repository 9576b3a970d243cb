package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.galterel.shufa.model.ChineseVersion

/**
 * The language list, kind 9 of app.ui.carousel.ActionLambda, moved here as it was written (kind 7,
 * the works list of the search and jizi switches, is WorksListActionLambda).
 */
class ListActionLambda(val kind: Int, val target: Any, val payload: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            9 -> {
                val list = target as List<ChineseVersion>
                val selectedLang = payload as MutableState<ChineseVersion>
                (p1 as LazyListScope).items(list.size) { index -> LanguageItem(list, selectedLang, index) }
            }
        }
    }
}
