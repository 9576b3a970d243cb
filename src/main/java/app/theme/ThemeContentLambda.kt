/*
 * Builds the top bar for the all-singles screen from a NavigationRow: an HTML-annotated title
 * taken from the model's work, a back action sent to the dispatcher, and end actions built from
 * the list state, flag state and model.
 */
package app.theme

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.account.LanrotiaTextKt.fullTitle
import app.lanrotia.compose.LanguageOrFastRedirectLambda
import app.calligraphy.annotatedHtml
import app.view.NavigationRow
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel

@Composable
fun AllSinglesTopBar(
    model: AllSingleViewModel,
    dispatcher: OnBackPressedDispatcher?,
    state: MutableState<Boolean>,
    listState: LazyListState,
) {
    // With a null dispatcher, the back click does nothing; the end-actions lambda is created anew
    // and invoked each time endActions composes.
    NavigationRow(
        title = annotatedHtml(TextDefaults.titleFontSize, fullTitle(model.work)),
        onBackClicked = { dispatcher?.onBackPressed() },
        endActions = { LanguageOrFastRedirectLambda(listState, state, model)() },
    )
}
