/*
 * Shows the localized confirm_pay label at 17 sp, medium weight, with 1 sp letter spacing. Since
 * it is a RowScope extension, it can only be called inside a row scope, such as a button's
 * content. Its padding is explicitly zero on every side.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper
import app.theme.TextDefaults

object PayButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = UiHelper.toLocalVariant("confirm_pay"),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            fontSize = (17).sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 1.sp,
            style = TextDefaults.bodyTextStyle
        )
    }
}
