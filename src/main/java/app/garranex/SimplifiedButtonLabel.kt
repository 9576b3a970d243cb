/*
 * Renders the simplified-conversion label at 14 sp and normal weight, for use as a button's row
 * content.
 */
package app.garranex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** "转为简体" button label Composable. */
internal object SimplifiedButtonLabel {
  /**
   * As a RowScope extension it fits a Material button's content slot.
   */
  @Composable
  operator fun RowScope.invoke() {
    Text("转为简体", fontSize = 14.sp, fontWeight = FontWeight.Normal)
  }
}
