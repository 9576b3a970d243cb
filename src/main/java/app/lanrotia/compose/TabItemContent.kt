/*
 * Draws one tab's label as an icon followed by the title text, in a vertically centred row. The
 * tab index chooses the icon, and the selected flag switches colour, size and weight together, so
 * the icon and the text always share one tint.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.painterResource
import com.wangxz.shufa.R

@Composable
fun ColumnScope.TabItemContent(
    tabIndex: Int,
    isSelected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    title: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.wrapContentHeight().padding(vertical = 10.dp, horizontal = 0.dp)
    ) {
        // Only index 0 maps to the analyze icon; every other index, including values outside the
        // tab list, gets the filter icon.
        val iconResId = if (tabIndex == 0) R.drawable.analyze else R.drawable.filter
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (isSelected) activeColor else inactiveColor
        )
        // A selected title grows from 16 to 18 sp and becomes medium weight. Since the row wraps
        // its content height, the row can get taller on the selected tab.
        Text(
            text = title,
            color = if (isSelected) activeColor else inactiveColor,
            fontSize = if (isSelected) 18.sp else 16.sp,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
            modifier = Modifier.wrapContentHeight().padding(start = 2.dp)
        )
    }
}
