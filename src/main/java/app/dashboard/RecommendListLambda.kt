/*
 * Shows the recommendation list. It observes the view model's recommendations and builds the
 * LazyColumn content from CallbackLambda. That content is remembered per observed State, so
 * recompositions reuse it. Only the top padding is applied.
 */
package app.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.dashboard.RecommendActivity

class RecommendListLambda(private val activity: RecommendActivity) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val items = activity.viewModel.recommendations.observeAsState()
        LazyColumn(
            content = remember(items) { CallbackLambda(items, 6) },
            modifier = Modifier.padding(top = padding.calculateTopPadding()).fillMaxSize()
        )
    }
}
