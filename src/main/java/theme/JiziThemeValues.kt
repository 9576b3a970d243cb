package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

val MenuShape = RoundedCornerShape(5.dp)

fun statusBarColor() = ThemeColors.getColorToken11()

/** Text colours: 0 the ink, 1 the secondary ink. */
fun textColor(level: Int): Color = (if (level == 0) ThemeColors.colorToken02 else ThemeColors.colorToken01).value as Color

val selectedCandidateBackground get() = ThemeColors.colorToken07.value as Color
