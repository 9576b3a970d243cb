/*
 * Stacks a thin themed divider above the tab view that the activity draws for the given tabs and
 * navigation controller, in a top-aligned column.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppTheme as GalterelTheme
import com.galterel.shufa.MainActivity
import main.TabItem2 as TabItem

@Composable
fun ColumnContentLambda(activity: MainActivity, list: List<TabItem>, controller: NavHostController) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The divider comes first so it sits above the tabs, and its color is taken from the
        // current color scheme.
        HorizontalDivider(
            thickness = 0.3f.dp,
            color = GalterelTheme.getImageBorder(MaterialTheme.colorScheme)
        )
        activity.TabView(list, controller)
    }
}
