/*
 * Writes the label of one font-filter menu entry. The label is the style's display name followed
 * by its count in brackets. A null key stands for the fixed catch-all label, so a null key with 30
 * reads as that label then "(30)".
 */
package app.garranex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.CalligraphyStyle
import app.theme.ThemeColors
import com.galterel.shufa.ui.tool.JiziActivity

@Composable
fun RowScope.FontMenuItemContent(activity: JiziActivity, it: Map.Entry<CalligraphyStyle?, Int>, i: Int) {
    val _text = "${it.key?.displayName() ?: "全部"}(${it.value})"
    Text(
        _text,
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 8.dp, vertical = 5.dp),
        color = ThemeColors.getColorToken14At(i),
        fontSize = 16.sp
    )
}
