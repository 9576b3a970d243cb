/*
 * Builds the home page as a full-size column that holds a dialog host, a header and a content
 * area. The header stacks the navigation bar, the search box and a divider. The content area shows
 * SearchResult when the view model's searchResults holds a non-empty list. Otherwise it shows a
 * lazy list built by HomeLazyListLambda with mode 1 and the showAll flag.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.calligraphy.normalHorizontalDivider
import app.dashboard.HomeLazyListLambda
import app.view.AppDialog
import com.galterel.shufa.ui.home.HomeViewModel

class HomePageContent(
    private val viewModel: HomeViewModel,
    private val showAll: Boolean,
) : (@Composable () -> Unit) {
        @Composable
        override fun invoke()

		{
			// Observing the LiveData as state recomposes the page whenever the search results
			// change, and the value is null before the first emission.
			val searchResults = viewModel.searchResults.observeAsState()
			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(MaterialTheme.colorScheme.surface),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// The dialog is placed first in the column and is driven entirely by the view
				// model's dialogState.
				AppDialog(viewModel.dialogState)

				// The header gets zIndex 10, so it draws above the content box that follows it in
				// this column.
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentHeight()
						.background(MaterialTheme.colorScheme.surface)
						.zIndex(10f),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					dictNavigationBar(viewModel)
					dictSearchBox(viewModel)
					normalHorizontalDivider(0.dp)
				}
				Box(
					modifier = Modifier
						.fillMaxSize()
						.background(MaterialTheme.colorScheme.background),
					contentAlignment = Alignment.TopStart
				) 

				{
					// Null and empty lists both fall through to the default lazy list, so the !!
					// below only runs after this check has passed.
					if (!searchResults.value.isNullOrEmpty() ) {
						SearchResult(viewModel, searchResults.value!!)
					}
					else LazyColumn(content=HomeLazyListLambda(1, showAll, viewModel))
				}
			}
		}
}
