package screens

import androidx.compose.runtime.Composable

/** The slots of the work introduction's theme: its title bar is the screen's own Scaffold's. */
object WorkIntroSlots {
    val topBar: @Composable () -> Unit = {}
}
