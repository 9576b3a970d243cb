/*
 * Shows how many characters the JiziActivity view model currently holds, as a small brand-coloured
 * label.
 */
package app.garranex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.TextDefaults
import com.galterel.shufa.ui.tool.JiziActivity

internal class SelectedCountLabel(private val activity: JiziActivity) {
    @Composable
    operator fun invoke() {
        val size = activity.viewModel.characters.value.size
        // With zero characters nothing is emitted, so the label takes no space.
        if (size > 0) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                // For example, 3 characters give "3字", with 10dp of padding after it.
                val text = "${size}字"
                Text(text = text, modifier = Modifier.padding(end = 10.dp),
                    color = AppTheme.getSecondBrand(MaterialTheme.colorScheme),
                    fontSize = 13.sp,
                    style = TextDefaults.bodyTextStyle
                )
            }
        }
    }
}
