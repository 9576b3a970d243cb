/*
 * Draws a loading panel with a round-capped progress spinner above a message, both tinted with the
 * same theme color. The message is rendered as annotated HTML when UiHelper.isHtml accepts it, and
 * otherwise as plain text.
 */
package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.calligraphy.UiHelper
import app.calligraphy.annotatedHtml
import app.lanrotia.compose.verticalSpacer

/**
 * 加载对话框内容类
 *
 * 显示加载状态的对话框
 */
internal class LoadingDialogContent(
    private val message: String
) {
    /**
     * Because of operator invoke, a holder of an instance can compose it by calling it like a
     * function.
     */
    @Composable
    operator fun invoke() {
        // The background is applied before the padding, so the surface color also fills the padded
        // area around the content.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 25.dp)
                .padding(top = 30.dp, bottom = 15.dp)
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 进度指示器
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp),
                color = ThemeColors.getColorToken06(),
                strokeWidth = 3.dp,
                strokeCap = StrokeCap.Round
            )

            verticalSpacer(6.dp)

            // 加载消息
            if (UiHelper.isHtml(message)) {
                // The HTML branch gets the 14.sp size both inside the annotated string and on the
                // Text. It sets no weight or alignment, so the plain branch's Medium weight and
                // centering do not apply here.
                Text(
                    text = annotatedHtml(14.sp, message),
                    color = ThemeColors.getColorToken06(),
                    fontSize = 14.sp
                )
            } else {
                // Center alignment only matters when the message wraps to several lines within the
                // wrap-content column.
                Text(
                    text = message,
                    color = ThemeColors.getColorToken06(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
