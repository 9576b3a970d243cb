/*
 * Renders one centred, outlined prompt row inside a lazy list item, and tapping the prompt passes
 * the stored context to UiHelper.openVipPage. The class holds only that context. The row is drawn
 * by invoking an instance from within a LazyItemScope. The prompt text comes from localized, which
 * is given a simplified-character and a traditional-character variant.
 */
package app.lanrotia.compose

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.fillSpace
import app.theme.TextDefaults
import app.helpers.LocaleText.localized

class AllSinglesItem(private val context: Context) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // fillSpace is called both before and after the Text, so whatever it adds is placed
            // symmetrically around the prompt instead of the row's start arrangement alone
            // deciding its position.
            fillSpace()
            // Modifier order matters here: clip and border come before clickable, so the press
            // feedback is clipped to the 5dp rounded shape. Padding comes last, so it sits inside
            // the border and the whole padded area responds to taps.
            Text(
                text = localized("点击开通VIP查看全部单字", "點擊開通VIP查看全部單字"),
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(0.5.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(5.dp))
                    .clickable(onClick = { app.calligraphy.UiHelper.openVipPage(context) })
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                style = TextDefaults.bodyTextStyle,
            )
            fillSpace()
        }
    }
}
