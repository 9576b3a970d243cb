/*
 * Compose pieces for a header. CalligrapherView lays out three theme-tinted drawables side by
 * side. SplashHeaderView draws a round avatar inside thin concentric rings, then emits a 10dp
 * vertical gap after it.
 */
package app.calligraphy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lanrotia.compose.verticalSpacer
import app.theme.AppTheme as BrandColors
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.ThemeColors
import com.wangxz.shufa.R

@Composable
fun CalligrapherView() {
    // Each image reserves a 24dp box, but scale(1.25f) only changes drawing. The glyph is painted
    // at 30dp, spilling 3dp past each edge into its neighbours' space without widening the Row.
    val imageWidth = 24.dp
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.wang),
            contentDescription = null,
            modifier = Modifier
                .rotate(0f)
                .scale(1.25f)
                .size(imageWidth),
            colorFilter = ColorFilters.tint(ThemeColors.getColorToken06())
        )
        Image(
            painter = painterResource(id = R.drawable.xi),
            contentDescription = "mi",
            modifier = Modifier
                .scale(1.25f)
                .size(imageWidth),
            colorFilter = ColorFilters.tint(ThemeColors.getColorToken06())
        )
        Image(
            painter = painterResource(id = R.drawable.zhi),
            contentDescription = "",
            modifier = Modifier
                .scale(1.25f)
                .size(imageWidth),
            colorFilter = ColorFilters.tint(ThemeColors.getColorToken06())
        )
    }
}

@Composable
fun SplashHeaderView() {
    val extendedColors = BrandColors.getThirdBrand(MaterialTheme.colorScheme)
    // Modifier order matters here: each padding insets everything after it, so the three borders
    // become concentric rings. The outer ring is 1dp, with a 0.3dp ring 1.5dp inside it and
    // another 1.5dp further in. Borders take no space, so the 82dp padded image plus 3dp of
    // padding per side makes an 88dp circle.
    val modifier = Modifier
        .wrapContentSize()
        .clip(CircleShape)
        .background(Color.White, CircleShape)
        .border(
            width = 1.dp,
            color = extendedColors,
            CircleShape,
        )
        .padding(1.5.dp)
        .border(
            width = 0.3.dp,
            color = extendedColors,
            CircleShape,
        )
        .padding(1.5.dp)
        .border(
            width = 0.3.dp,
            color = extendedColors,
            CircleShape,
        )
        .padding(0.dp)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Crop fills the 80dp square and clip makes it round, whatever the avatar's aspect ratio.
        Image(
            painter = painterResource(R.drawable.avatar),
            contentDescription = null,
            modifier = Modifier
                .padding(1.dp)
                .size(80.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }

    // Emitted after the Row, into whatever layout the caller places this composable in.
    verticalSpacer(height = 10.dp)
}
