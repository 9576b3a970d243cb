/*
 * Draws a settings column with two tappable rows. One row shows the current cache size and asks
 * the caller to open a clear-cache dialog. The other runs a navigation action for the
 * single-character range setting. All state comes from the caller: this composable only sets
 * showClearCacheDialog to true and reads cacheSize, while the dialog, the clearing and the size
 * refresh live outside it.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.NavigationAction
import app.calligraphy.UiHelper
import app.helpers.LocaleText
import app.calligraphy.lightHorizontalDivider
import app.theme.TextDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 设置页：承载通用设置项（清理缓存等）
 */
@Composable
fun LanrotiaSettingsPageContent(
    paddingValues: PaddingValues,
    showClearCacheDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    cacheSize: MutableState<String>,
    context: Context
) {
    // Only the top inset from paddingValues is applied, so content starts below the top bar. The
    // surfaceContainer background fills the space the rows leave empty.
    Column(
        modifier = Modifier
            .padding(top = paddingValues.calculateTopPadding())
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceContainer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A divider comes before the first row to separate it from the content above.
        lightHorizontalDivider()
        // =========================
        // 清理缓存
        // =========================
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .clickable {
                    // The flag is set in a coroutine launched on the supplied scope, and the
                    // dialog appears only where the caller reads this state.
                    coroutineScope.launch {
                        showClearCacheDialog.value = true
                    }
                }
                .wrapContentHeight()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label the leftover width, which pushes the size text and the
            // arrow to the right edge.
            Text(
                text = UiHelper.toLocalVariant("clear_cache"),
                fontSize = TextDefaults.mediumTextSize,
                modifier = Modifier.weight(1f)
            )
            // Reading cacheSize.value during composition makes the row redraw whenever the caller
            // updates that state.
            Text(
                text = cacheSize.value,
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier
                    .padding(end = 5.dp)
                    .wrapContentWidth()
            )
            arrowIcon()
        }
        SettingDivider(15.dp)
        // =========================
        // 单字范围
        // =========================
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .clickable(onClick = NavigationAction(context, 4))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row's click runs NavigationAction(context, 4), and its vertical padding is
            // 12.dp where the cache row uses 15.dp.
            Text(
                text = LocaleText.localize("单字范围", "單字範圍"),
                fontSize = TextDefaults.mediumTextSize
            )
            // This label has no weight, so the spacer takes the free width and keeps the arrow at
            // the end.
            Spacer(modifier = Modifier.weight(1f))
            arrowIcon()
        }
    }
}
