/*
 * Composes the collection screen by index: 1 builds a Scaffold whose top bar is a second instance
 * with index 0 and whose body comes from CollectionContentLambda, while 0 draws the NavigationRow
 * header wired to ActivityClickHandler mode 3.
 */
package app.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.calligraphy.UiHelper
import app.drawable2.ActivityClickHandler
import app.view.NavigationRow
import com.galterel.shufa.ui.dashboard.CollectionActivity

class CollectionContent(private val activity: CollectionActivity, private val index: Int) {
    @Composable
    operator fun invoke() {
        // Any index other than 0 or 1 emits nothing.
        when (index) {
            1 -> Scaffold(
                topBar = { CollectionContent(activity, 0).invoke() },
                content = { CollectionContentLambda(activity)(it) },
            )
            0 -> NavigationRow(
                color = MaterialTheme.colorScheme.surfaceContainer,
                title = UiHelper.toLocalVariant("collection"),
                onDestroy = ActivityClickHandler(activity, 3),
            )
        }
    }
}
