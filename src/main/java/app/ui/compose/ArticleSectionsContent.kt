/*
 * Draws one clickable row of styled text for each article section, stacked from the top of a
 * full-size column. The column is pushed down by the top of the content padding. Tapping a row
 * hands that row's position, together with the list state, drawer state and scope, to
 * ClickActionRunnable.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.annotatedHtml
import app.calligraphy.lightHorizontalDivider
import app.theme.AppTheme as GalterelTheme
import app.ui.ClickActionRunnable
import com.galterel.shufa.util.ArticleSection
import kotlinx.coroutines.CoroutineScope

@Composable
fun ArticleSectionsContent(contentPadding: PaddingValues, sections: State<List<ArticleSection>>, scope: CoroutineScope, listState: LazyListState, drawerState: DrawerState)
{
	Column(
		Modifier
			.padding(top = contentPadding.calculateTopPadding())
			.fillMaxWidth()
			.fillMaxHeight()
			.background(MaterialTheme.colorScheme.background),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	){
		var i = 0
		// Only the section strings are read here. Reading sections.value inside composition makes
		// the list rebuild when the state changes.
		val sectionsStringList = sections.value.map { it.section }
		
		while (i < sectionsStringList.size)
		{
			val sectionString = sectionsStringList[i]
			// The HTML in the section string is converted to annotated text at 16sp.
			val sectionText = annotatedHtml(16.sp, sectionString)
			Text(text = sectionText,
				Modifier
					.fillMaxWidth()
					.clickable(onClick = ClickActionRunnable(scope, listState, i, drawerState))
					.padding(horizontal = 15.dp, vertical = 10.dp)
				, color = GalterelTheme.getSecondBrand(MaterialTheme.colorScheme),
				fontSize = 16.sp,
				fontWeight = FontWeight.Medium)
			
			// i is incremented before the check, so a divider is drawn only between rows. With
			// three sections, dividers follow rows 0 and 1, but not row 2. An empty list draws
			// nothing.
			i++
			if (i != sectionsStringList.lastIndex + 1)
			{
				lightHorizontalDivider(15.dp)
			}
		}
	}
}
