/*
 * Draws the collection screen body. It observes the stored collection items, groups them by
 * collection type and either shows a centred empty message or passes the groups to the activity's
 * AllCollections. Only the top of innerPadding is applied, so content starts below the bar above
 * it and runs to the bottom.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account.CollectionStore
import app.account.CollectionType
import app.calligraphy.lightHorizontalDivider
import app.helpers.LocaleText
import com.galterel.shufa.ui.dashboard.CollectionActivity

class CollectionContentLambda(private val activity: CollectionActivity) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            lightHorizontalDivider()
            // The state value is null until the LiveData holds a value, so the next line treats
            // that case as an empty list and the empty message shows.
            val state = CollectionStore.getItems().observeAsState()
            val list = state.value ?: emptyList()
            // Group the items by type in the order of the types, leaving out empty groups
            val groups = CollectionType.entries
                .mapNotNull { type ->
                    val items = list.filter { it.type == type }
                    // For example, two items of one type and none of the others give a map with
                    // one entry holding both items.
                    if (items.isEmpty()) null else type to items
                }
                .toMap()
            if (groups.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = LocaleText("你还没有收藏", "你還沒有收藏"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            } else {
                // The activity draws the non-empty map and receives the composer in use here along
                // with it.
                activity.AllCollections(groups, currentComposer, 0)
            }
        }
    }
}
