/*
 * Composable destination body that chooses one page by its fixed screenIndex and passes it the
 * matching view model from the activity. The animation scope and back-stack entry it receives are
 * not read.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.lanrotia.compose.lanrotiaPage
import app.dashboard.dashboardPage
import app.garranex.JiziComposables
import app.ui.compose.articlePage
import app.ui.home.homePage
import com.galterel.shufa.MainActivity

internal class MainNavComposables(
    private val activity: MainActivity,
    val screenIndex: Int,
) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Indexes 0 to 3 map to fixed pages; any other value, negatives included, falls through to
        // the dashboard.
        when (screenIndex) {
            0 ->
                homePage(activity.homeViewModel)

            1 -> lanrotiaPage(activity.lanrotiaViewModel.value)

            2 ->
                JiziComposables.jiziPage(activity.jiziPageViewModel.value)

            3 ->
                articlePage(activity.articleViewModel.value)

            else ->
                dashboardPage(activity.dashboardViewModel.value)
        }
    }
}
