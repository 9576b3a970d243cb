package app.theme

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The window and insets controller whose system bars SystemBarsColorEffect colours (accompanist's
 * system UI controller, whose members the effect reads, keeps them private).
 */
class SystemBarsController(@JvmField val window: Window?, view: View) {
    @JvmField
    val insetsController: WindowInsetsControllerCompat? = window?.let { WindowCompat.getInsetsController(it, view) }

    companion object {
        /** A black scrim over a light bar that can't have dark icons keeps its white icons readable. */
        @JvmField
        val BlackScrimmed: (Color) -> Color = { Color(0f, 0f, 0f, 0.3f).compositeOver(it) }
    }
}
