/*
 * Renders the heading above one group of works: the entry key followed by the number of works in
 * its list, set between spacers in a start-padded column. formatCount supplies the count markup
 * both here and for each chip.
 */
package app.garranex

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.annotatedHtml
import app.theme.TextDefaults
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaWork

internal class WorkHeaderItem(private val entry: Map.Entry<String, List<LanrotiaWork>>) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 8.dp),
        ) {
            verticalSpacer(10.dp)
            // The count is the list size, not a sum of the per-work counts, so a key with 4 works
            // reads "key <small>(4)</small>".
            val text = "${entry.key} ${formatCount(entry.value.size)}"
            val fontSize16sp = 16.sp
            val annotatedString = annotatedHtml(fontSize16sp, text)
            // The colour token's value is cast to Color, so it must hold a Color or the cast
            // throws during composition.
            Text(
                text = annotatedString,
                color = ThemeColors.colorToken11.value as Color,
                fontSize = fontSize16sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = TextDefaults.bodyTextStyle
            )
            verticalSpacer(5.dp)
        }
    }
}

/** The count after a name, in small print. */
internal fun formatCount(count: Int) = "<small>($count)</small>"
