/*
 * Renders one authentication tab label made from the region's prefix and a localized login word.
 * Whether the tab is selected decides its colour, weight and font size.
 */
package app.verify.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AuthRegion
import app.account.prefix
import app.theme.AppTheme as GalterelTheme
import app.helpers.LocaleText

class TabItemContent(
    private val tab: AuthRegion,
    private val selected: Boolean,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The localized word is appended directly to the prefix, with no separator.
        val type = tab.prefix() + LocaleText.localized("登录", "登錄")
        Text(
            text = type,
            color =
                if (selected) {
                    GalterelTheme.getSecondBrand(MaterialTheme.colorScheme)
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            fontSize = if (selected) 18.sp else 16.sp,
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp),
        )
    }
}
