package style

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/** The parts of the single screen that take the theme each on its own: the bar above and below the page. */
enum class ThemeEntries(val background: () -> Color?) {
    SingleNavBarEntry({ null }),
    SingleBottomBarEntry({ ThemeColors.getColorToken10() }),
}
