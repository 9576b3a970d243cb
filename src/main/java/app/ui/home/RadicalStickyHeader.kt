/*
 * Builds the group header row for a radical list grouped by stroke count. Its LazyItemScope
 * parameter lets it be called from a lazy list item. The header is a full-width bar of fixed 36 dp
 * height on an opaque surface-container background, with one label inset from the start edge.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.CjkUtil
import app.helpers.LocaleText as ChineseScript
import app.theme.ThemeColors

/**
 * 偏旁列表按笔画分组的 sticky header（254 为难检字，255 为其他）
 */
class RadicalStickyHeader(
    private val radicalIndex: Int,
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        Row(
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer).height(36.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading 10 dp inset so the label does not touch the left edge.
            Spacer(modifier = Modifier.width(10.dp))
            // The two sentinel indices are matched before the numeric case. Any other value
            // becomes the result of CjkUtil.toChineseNumber followed by the stroke character, so
            // negative or out-of-range indices are formatted the same way.
            val label = when (radicalIndex) {
                255 -> "其他"
                // pick chooses between the simplified and traditional spellings. 其他 needs no such
                // choice because it is written the same in both scripts.
                254 -> ChineseScript.pick("难检字", "難檢字")
                else -> "${CjkUtil.toChineseNumber(radicalIndex)}${ChineseScript.pick("画", "畫")}"
            }
            Text(
                text = label,
                color = ThemeColors.getColorToken01(),
            )
        }
    }
}
