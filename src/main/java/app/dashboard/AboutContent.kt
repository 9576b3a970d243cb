/*
 * Renders an about screen from a caller-supplied text: a fixed header (launcher icon, localized
 * app name and a version label) followed by that text run through annotatedHtml. The class holds
 * only the text, and calling the instance as a composable with the scaffold's padding draws the
 * screen. Layout is two nested columns: the outer one places a divider and a spacer at the top,
 * and the inner one fills what is left and scrolls, so long texts scroll while the divider stays
 * fixed.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.annotatedHtml
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import app.theme.TextDefaults
import com.wangxz.shufa.R

class AboutContent(private val aboutText: String) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Only the top inset from values is applied, so content sits below a top bar; the bottom
        // and side insets are not used here.
        Column(
            modifier = Modifier
                .padding(top = values.calculateTopPadding())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Placed in the outer, non-scrolling column, so it stays visible while the content
            // below scrolls.
            lightHorizontalDivider()

            // Remembered in this composition, so the scroll position survives recompositions of
            // this screen.
            val state = rememberScrollState()

            // Takes a fraction of the height still available to the outer column after the
            // divider: with 800 dp remaining, about 64 dp of empty space.
            Spacer(modifier = Modifier.fillMaxHeight(0.08F))

            // fillMaxSize comes before verticalScroll, so the viewport fills the remaining space
            // while the content inside it can grow taller and scroll.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(state),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Crop scales the launcher image to cover the full 60 dp square and cuts off any
                // overflow, and the clip then rounds the corners. With a null description,
                // accessibility services skip the image.
                Image(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    contentScale = ContentScale.Crop,
                    painter = painterResource(R.mipmap.ic_launcher),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = UiHelper.toLocalVariant("app_name"),
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    letterSpacing = 1.sp
                )
                Text(
                    text = "v1.9",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = TextDefaults.bodyTextStyle
                )

                45.dp.verticalSpacer()

                // Passes 16.sp to annotatedHtml and also sets fontSize to 16.sp, so both use the
                // same size.
                Text(
                    text = annotatedHtml(16.sp, aboutText),
                    modifier = Modifier.padding(horizontal = 15.dp),
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextDefaults.bodyTextStyle
                )
            }
        }
    }
}
