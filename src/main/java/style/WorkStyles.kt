package style

import androidx.compose.ui.graphics.Color
import app.account.CalligraphyStyle
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaWork

fun workStyleOf(work: LanrotiaWork): CalligraphyStyle = work.font

/** Each script has its colour; Others keeps [default]. */
fun CalligraphyStyle.displayColor(default: Color): Color =
    if (this == CalligraphyStyle.Others) default else ThemeColors.getColorToken14At(ordinal - 1)
