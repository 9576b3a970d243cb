/*
 * Draws one stroke tab label: the first array element above the key in parentheses. Both are in
 * medium weight when selected and normal otherwise.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AppSettings
import com.galterel.shufa.model.ChineseVersion

class StrokeTabContent(
    private val entry: Map.Entry<Char, Array<String>>,
    private val selected: Boolean
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(vertical = 5.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is a var because Traditional mode rewrites it.
            var radical = entry.value.first()
            if (AppSettings.getChineseVersion() == ChineseVersion.Traditional) {
                // Each (v1, v2) in charVariants replaces every v1 with v2 in order, so later pairs
                // act on earlier results. Other versions keep the text unchanged.
                FilterOptions.charVariants.forEach { (v1, v2) ->
                    radical = radical.replace(v1, v2)
                }
            }
            // The font size stays 16sp either way, and only the weight signals selection.
            Text(
                text = radical,
                fontSize = 16.sp,
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            )
            // The key sits below at 12sp, so a key x shows as (x).
            Text(
                text = "(${entry.key})",
                modifier = Modifier.wrapContentHeight(),
                fontSize = 12.sp,
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            )
        }
    }
}
