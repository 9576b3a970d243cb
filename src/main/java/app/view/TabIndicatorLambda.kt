/*
 * Draws the secondary tab indicator under the tab at the stored index.
 */
package app.view

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TabIndicatorLambda(
    val index: Int
) : @Composable (List<TabPosition2>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition2>) {
        // index must be below tabPositions.size, or the lookup throws.
        TabRowDefaults.SecondaryIndicator(
            modifier =  Modifier.tabIndicatorOffset(tabPositions[index])
        )
    }
}
