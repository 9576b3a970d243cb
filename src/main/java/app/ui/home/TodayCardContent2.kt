/*
 * Composable card row made of a 45 dp image loaded through rememberAsyncImagePainter from a fixed
 * remote address, a 15 dp spacer, and a column holding a title and a smaller subtitle. Both text
 * colors come from the current color scheme: the title uses AppTheme.getThirdBrand and the
 * subtitle uses onSurfaceVariant. The public wrapper at the bottom runs Content in the caller's
 * ColumnScope, although the row itself does not use that scope.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.horizontalSpacer
import app.calligraphy.rememberAsyncImagePainter
import app.helpers.LocaleText
import app.theme.AppTheme
import app.theme.TextDefaults

private object TodayCardContent2 {
    @Composable
    fun ColumnScope.Content() {
        // Full width with 15 dp horizontal and 10 dp vertical padding. Children start at the
        // leading edge and are centered vertically, so the icon and the text column share one
        // middle line.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is decorative, so it has no content description.
            Image(
                painter = rememberAsyncImagePainter("https://cdn.example/config/icons/app_icon.png"),
                contentDescription = null,
                modifier = Modifier.size(45.dp),
            )
            horizontalSpacer(15.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each label passes two script variants to LocaleText.localized, so both must be
                // edited together when the text changes.
                Text(
                    text = LocaleText.localized("示例应用", "示例應用"),
                    color = AppTheme.getThirdBrand(MaterialTheme.colorScheme),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                // 5 dp of top padding separates the subtitle from the title. The explicit 12 sp
                // overrides the font size in TextDefaults.bodyTextStyle.
                Text(
                    text = LocaleText.localized("更多书法家、更多碑帖、帐号通用", "更多書法家、更多碑帖、帳號通用"),
                    modifier = Modifier.padding(top = 5.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    style = TextDefaults.bodyTextStyle,
                )
            }
        }


    }
}

@Composable fun ColumnScope.galterelCardContent() = TodayCardContent2.run { Content() }
