/*
 * Shows a caller-given string through annotatedHtml at 14.sp inside a Text sized 13.sp, sized only
 * to its content width.
 */
package app.dashboard

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.calligraphy.annotatedHtml

class VipText(private val text: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = annotatedHtml(14.sp, text),
            modifier = Modifier.wrapContentWidth(),
            fontSize = 13.sp
        )
    }
}
