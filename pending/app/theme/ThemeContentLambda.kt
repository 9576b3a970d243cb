package app.theme

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.account.fullTitle
import app.lanrotia.compose.LanguageOrFastRedirectLambda
import app.calligraphy.annotatedHtml
import app.view.NavigationRow
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel

/**
 * Top bar for the all-singles screen, titled with the full title of the model's work.
 */
@Composable
fun AllSinglesTopBar(
    model: AllSingleViewModel,
    dispatcher: OnBackPressedDispatcher,
    state: MutableState<Boolean>,
    listState: LazyListState,
) {
    NavigationRow(
        title = annotatedHtml(TitleStyles.title, fullTitle(model.work)),
        onBack = { dispatcher.onBackPressed() },
        actions = { LanguageOrFastRedirectLambda(listState, state, model) },
    )
}
