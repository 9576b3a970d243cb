/*
 * Builds the article page's top section: a column holding a navigation row titled with the
 * localized "title_article" text, followed by a divider beneath it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.calligraphy.normalHorizontalDivider
import app.calligraphy.toLocalVariant
import app.theme.LazyThemeValue
import app.theme.AccentSwatches
import androidx.compose.ui.text.font.FontWeight
import app.view.NavigationRow
import kotlinx.coroutines.CoroutineScope

@Composable
fun ArticlePageContent(drawerState: DrawerState, scope: CoroutineScope)
{
	Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
		// The back button is hidden and its click handler does nothing. The only action is
		// ArticleMenuIcon, which is handed the same drawer state and scope this function receives.
		NavigationRow(title = "title_article".toLocalVariant(), containerColor = MaterialTheme.colorScheme.background, contentColor = AccentSwatches.swatch13(), onBackClicked = {}, showBack = false, fontWeight = FontWeight.Normal, endActions = { ArticleMenuIcon(drawerState, scope) })
		normalHorizontalDivider()
	}
}
