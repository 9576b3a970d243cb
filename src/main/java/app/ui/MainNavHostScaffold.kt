/*
 * Scaffold content lambda that hosts the main navigation graph. NavHost fills the area inside the
 * padding the scaffold supplies and starts at the home tab's route as a string. It uses fixed
 * transitions for forward and back navigation, and MainActionHandler with mode 1 builds its
 * destinations.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.galterel.shufa.MainActivity
import main.route

internal class MainNavHostScaffold(
    val activity: MainActivity,
    val navController: NavHostController
) :
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        NavHost(
            navController,
            activity.homeTab.route.toString(),
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            enterTransition = NavEnterTransition,
            exitTransition = NavExitTransition,
            popEnterTransition = AnimatedEnterTransition,
            popExitTransition = NoExitTransitionLambda,
            builder = MainActionHandler(activity, 1)
        )
    }
}
