/*
 * Renders the traditional-conversion label at 14 sp and normal weight, for use as a button's row
 * content.
 */
package app.garranex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** "轉為繁體" button label Composable. */
internal object TraditionalButtonLabel {
  /**
   * As a RowScope extension it fits a Material button's content slot.
   */
  @Composable
  operator fun RowScope.invoke() {
    Text("轉為繁體", fontSize = 14.sp, fontWeight = FontWeight.Normal)
  }
}
