/*
 * Draws one recommended-app row: a 45.dp icon loaded from item.icon, a 15.dp gap, then the name
 * and an optional description stacked on the left. The whole row, padding included, is clickable
 * and hands the current Android context and the item to ActionLambda with type 11. The name's
 * colour is picked from ThemeColors by colorIndex, so callers can vary it from row to row.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lanrotia.compose.horizontalSpacer
import app.calligraphy.rememberAsyncImagePainter
import app.theme.TextDefaults
import app.theme.ThemeColors
import com.galterel.shufa.util.AppRecommendItem

@Composable
fun RecommendItem(
        item: AppRecommendItem,
        colorIndex: Int
    )
    {
        // Read during composition; this context is captured in the click handler created below.
        val ctx = LocalContext.current
        // fillMaxWidth makes the full row width tappable. Because clickable comes before padding,
        // taps on the padded margin also trigger the handler.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(
                    onClick = ActionLambda(
                        type = 11,
                        context = ctx,
                        arg1 = item
                    )
                )
                .padding(
                    horizontal = 15.dp,
                    vertical = 10.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = rememberAsyncImagePainter(item.icon),
                contentDescription = null,
                modifier = Modifier.size(
                    45.dp
                )
            )
            horizontalSpacer(
                15.dp
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                // colorIndex is only forwarded to getColorToken14At, and its valid range is set
                // there.
                Text(
                    item.name,
                    color = ThemeColors.getColorToken14At(colorIndex),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                // When desc is null, no second Text is emitted. The row then shrinks to the name
                // alone, and the icon stays vertically centred against it.
                item.desc?.let { desc ->
                    Text(
                        desc,
                        modifier = Modifier.padding(
                            top = 2.dp
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        style = TextDefaults.bodyTextStyle
                    )
                }

            }
        }
    }
