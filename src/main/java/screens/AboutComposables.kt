package screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.calligraphy.UiHelper
import app.dashboard.AboutContent
import app.dashboard.AboutOverflowMenu
import app.view.NavigationRow

/** The about screen's parts, as AboutActivity names them. */
object AboutComposables {
    /** The whole screen: the bar (with the overflow menu of the policies), then the app's icon, name, version and text. */
    @JvmField
    val sectionLambda: @Composable () -> Unit = {
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Scaffold(
            topBar = {
                NavigationRow(
                    title = UiHelper.toLocalVariant("about_Mifu"),
                    containerColor = MaterialTheme.colorScheme.background,
                    onBackClicked = { dispatcher?.onBackPressed() },
                    endActions = { AboutOverflowMenu(LocalContext.current)() },
                )
            },
            content = { AboutContent(UiHelper.toLocalVariant("about_text"))(it) },
        )
    }
}
