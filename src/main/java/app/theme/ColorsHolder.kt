package app.theme

import androidx.compose.ui.graphics.Color

/** The shared overlay colour: a 30% black scrim that NavActions draws over a colour. */
object ColorsHolder {
    val overlayColor = Color(0f, 0f, 0f, 0.3f)
}
