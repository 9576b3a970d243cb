package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

val MenuShape = RoundedCornerShape(5.dp)

fun statusBarColor() = ThemeColors.colorToken11

/** Text colours: 0 the ink, 1 the secondary ink. */
fun textColor(level: Int) = if (level == 0) ThemeColors.colorToken02 else ThemeColors.colorToken01
