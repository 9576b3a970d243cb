/*
 * Draws the fixed purchase-confirm text with its own padding, font size and letter spacing.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Label of the purchase confirm button. */
object ConfirmButtonLabel {
    /**
     * Declared on RowScope, so it can only be called inside a Row content lambda such as a
     * Button's.
     */
    @Composable
    fun RowScope.invoke() {
        Text(text = "确认购买", modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp), fontSize = 18.sp, letterSpacing = 1.sp)
    }
}
