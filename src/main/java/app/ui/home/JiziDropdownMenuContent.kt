package app.ui.home

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.calligraphy.UiHelper
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import app.garranex.TranslateModeLambda
import app.theme.ThemeColors
import com.galterel.shufa.ui.tool.JfConverterActivity
import com.wangxz.shufa.R
import kotlinx.coroutines.CoroutineScope

class JiziDropdownMenuContent(
    private val context: Context,
    private val textState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The two mode entries are only offered while there is text to convert
        if (textState.value.isNotBlank()) {
            DropdownMenuItem(
                text = { Text("转为简体", color = ThemeColors.getColorToken14At(0)) },
                leadingIcon = { Icon(painterResource(R.drawable.jian), null, tint = ThemeColors.getColorToken14At(0)) },
                onClick = TranslateModeLambda(coroutineScope, textState, context, expandedState, 0),
                colors = MenuDefaults.itemColors()
            )
            lightHorizontalDivider(15.dp)
            DropdownMenuItem(
                text = { Text("轉為繁體", color = ThemeColors.getColorToken14At(1)) },
                leadingIcon = { Icon(painterResource(R.drawable.fan), null, tint = ThemeColors.getColorToken14At(1)) },
                onClick = TranslateModeLambda(coroutineScope, textState, context, expandedState, 1),
                colors = MenuDefaults.itemColors()
            )
            lightHorizontalDivider(15.dp)
        }
        DropdownMenuItem(
            text = { Text(UiHelper.toLocalVariant("jf_convert"), color = ThemeColors.getColorToken14At(0)) },
            leadingIcon = { Icon(painterResource(R.drawable.jf_converter), null, tint = ThemeColors.getColorToken14At(0)) },
            onClick = {
                expandedState.value = false
                context.startActivity(Intent(context, JfConverterActivity::class.java))
            },
            colors = MenuDefaults.itemColors()
        )
    }
}
