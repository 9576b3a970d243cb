/*
 * Draws one row of a lazy stroke list from the entry at index: a checkbox ticked when the key
 * character is in selectedChars, a label, an example, and a divider below every row but the last.
 * Tapping the row runs FilterClickAction on the shared FilterState, and the tick only mirrors
 * selectedChars.
 */
package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AppSettings
import app.calligraphy.lightHorizontalDivider
import com.galterel.shufa.model.ChineseVersion

/**
 * One checkbox row per stroke entry; no selection (null) leaves every box unticked.
 */
class StrokeCharacterRow(
    private val entries: List<Map.Entry<Char, Array<String>>>,
    private val selection: FilterState,
    private val selectedChars: State<List<String>?>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val it = entries[index]
        // The Char key as a string is both what selectedChars is searched for and the text shown
        // in parentheses.
        val item = it.key.toString()
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .clickable {
                    FilterClickAction(selection, item, 1)()
                }
                .padding(horizontal = 15.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val checked = item in selectedChars.value.orEmpty()
            // With onCheckedChange null the checkbox takes no input of its own, so taps reach the
            // row's clickable.
            Checkbox(
                modifier = Modifier.scale(0.95f),
                checked = checked, onCheckedChange = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The first array element is the label. Outside Simplified, four characters are
            // swapped, so 竖钩 with key x shows as 豎鈎(x). In Simplified only the key is appended.
            Text(
                text = it.value.first().let { variant ->
                    if (AppSettings.getChineseVersion() == ChineseVersion.Simplified) variant else variant
                        .replace("钩", "鈎")
                        .replace("弯", "彎")
                        .replace("竖", "豎")
                        .replace("点", "點")
                } + "($item)",
                modifier = Modifier.weight(1f),
                fontSize = 17.sp
            )
            // The last array element is the example, so for a one-element array it repeats the
            // first element.
            Text(
                text = "例字：${it.value.last()}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 15.sp,
            )
        }
        if (index != entries.lastIndex) {
            lightHorizontalDivider(10.dp)
        }
    }
}
