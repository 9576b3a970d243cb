/*
 * Shows a fixed, italic 14 sp hint asking the user to enter Chinese characters to search.
 */
package app.view

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp

@Composable
/**
 * 搜索引导语文本
 */
fun DualHintText(visible: Boolean) {
    // When visible is true, the hint is dimmed to 30% alpha of the current text colour; when
    // false, that colour is used unchanged.
    val textColor = if (visible) {
        LocalTextStyle.current.color.copy(alpha = 0.3f)
    } else LocalTextStyle.current.color
    
    Text(
        text = "输入汉字进行查询",
        color = textColor,
        fontSize = 14.sp,
        fontStyle = FontStyle.Italic
    )
}
