/*
 * Draws a filter item's label as 13 sp text in the given color. The text comes from AppSettings'
 * Chinese-version settings, looked up with the item's key and default value.
 */
package app.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.account.AppSettings
import app.ui.home.FilterType

internal class BadgedBoxLabelContent(private val item: FilterType, private val color: Color) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Text(
            text = AppSettings.getChineseVersion().getValue(item.key, item.defaultValue),
            fontSize = 13.sp,
            color = color
        )
    }
}
