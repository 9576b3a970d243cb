/*
 * Lays out a selectable, scrolling text screen for an HtmlActivity. An outer column is offset by
 * the scaffold's top padding and holds a fixed divider above an inner column. That inner column
 * takes the remaining height and scrolls vertically around the composable built by HtmlBodyText
 * for the same activity.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calligraphy.lightHorizontalDivider
import com.galterel.shufa.ui.dashboard.HtmlActivity

class HtmlContentLambda(
    private val activity: HtmlActivity
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the top of innerPadding is applied here; the bottom and side insets are not used by
        // this layout.
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            lightHorizontalDivider()
            // weight(1f) gives this column the height left below the divider, so the divider stays
            // in place while only the text scrolls.
            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                SelectionContainer {
                    HtmlBodyText(activity)()
                }
            }
        }
    }
}
