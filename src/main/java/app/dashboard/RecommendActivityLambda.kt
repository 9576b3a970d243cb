/*
 * Supplies the recommend screen's composable content for a RecommendActivity, chosen by index.
 * Index 0 draws only the navigation bar, and any other index places the same bar as a Scaffold top
 * bar around RecommendListLambda's content.
 */
package app.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import app.drawable2.ActivityClickHandler
import app.calligraphy.UiHelper
import app.view.NavigationRow
import com.galterel.shufa.ui.dashboard.RecommendActivity

class RecommendActivityLambda(
    private val activity: RecommendActivity,
    private val index: Int,
) {

    @Composable
    operator fun invoke() = when (index){
        0->{
            // Both branches title the bar with the localized app_recommend string and route back
            // clicks to ActivityClickHandler, built with the activity and 5.
            NavigationRow(
                    title = UiHelper.toLocalVariant("app_recommend"),
                    backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                    onBackClick = ActivityClickHandler(activity, 5)
            )
        }
        else->{
            Scaffold(
                topBar ={
                NavigationRow(
                    title = UiHelper.toLocalVariant("app_recommend"),
                    backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                    onBackClick = ActivityClickHandler(activity, 5)
                )
            },content = RecommendListLambda(activity)
            )
        }
    }

}
