package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.view.ScrollableTabRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app theme around a screen, and the shared scrollable tab row drawn in it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeTest {
    @Test
    fun themeColoursTheBarsAndTheTabRowScrollsToTheSelectedTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var background = Color.Unspecified
        var tertiary = Color.Unspecified
        val scroll = arrayOfNulls<androidx.compose.foundation.ScrollState>(1)
        activity.setContent {
            GalterelTheme {
                background = MaterialTheme.colorScheme.background
                tertiary = MaterialTheme.colorScheme.tertiary
                val state = rememberScrollState().also { scroll[0] = it }
                ScrollableTabRow(selectedIndex = 29, scrollState = state) {
                    (0 until 30).forEach { Tab(selected = it == 29, onClick = {}) { Text("标签$it") } }
                }
            }
        }
        // The tab row animates its scroll: let the frames run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The scheme's tertiary colour is the brand colour the screens read as secondBrand.
        assertEquals(ThemeColors.colorToken05.value as Color, tertiary)
        // The system-bar effect has run: both bars take the screen's background.
        assertEquals(background.toArgb(), activity.window.statusBarColor)
        assertEquals(background.toArgb(), activity.window.navigationBarColor)
        // The row scrolled the last, selected tab into view.
        assertTrue(scroll[0]!!.value > 0)
    }
}
