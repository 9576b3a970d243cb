/*
 * Fills a dropdown menu with two full-width text entries separated by a thin divider. The first
 * entry opens SingleActivity for the current selection. The second delegates to WorkMenuAction
 * with type 1, which opens AllSingleActivity for the activity's work. Both entries collapse the
 * menu by writing false into the shared expanded state.
 */
package app.lanrotia.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.lightHorizontalDivider
import app.theme.ThemeColors
import android.content.Intent
import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.helpers.LocaleText
import com.galterel.shufa.ui.lanrotia.WorkActivity

@Composable
fun ColumnScope.DropdownMenuContent(
    activity: WorkActivity,
    selectedTabState: MutableIntState,
    expandedState: MutableState<Boolean>
) {
    val restoreZoomLevelStr = LocaleText.localized("查看当前图片单字", "查看當前圖片單字")
    val fontSize1 = 15.sp
    val colorValue1 = ThemeColors.getColorToken14At(0)
    
    // The integer in the selected-tab state is sent to SingleActivity under the key
    // selectedImageId, and the menu closes only after startActivity returns. Because clickable
    // comes before the padding modifiers, the padded area is tappable too.
    Text(
        text = restoreZoomLevelStr,
        color = colorValue1,
        fontSize = fontSize1,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = {
                val cls = activity
                val intent = Intent(cls, SingleActivity::class.java)
                intent.putExtra("selectedImageId", (selectedTabState as MutableIntState).intValue)
                cls.startActivity(intent)
                (expandedState as MutableState<Boolean>).value = false
            }
            )
            .padding(horizontal = 10.dp, vertical = 8.dp)
            .padding(end = 5.dp)
    )
    
    // The divider sits between the two entries only, so neither entry has a line above or below
    // it.
    lightHorizontalDivider(10.dp)

    val viewAllStr = LocaleText.localized("查看全部单字", "查看全部單字")
    val fontSize2 = 15.sp
    val colorValue2 = ThemeColors.getColorToken14At(1)
    
    // Type 1 makes WorkMenuAction start AllSingleActivity with the work's id, rather than run the
    // download check.
    Text(
        text = viewAllStr,
        color = colorValue2,
        fontSize = fontSize2,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = WorkMenuAction(activity, expandedState, 1)
            )
            .padding(horizontal = 10.dp, vertical = 8.dp)
            .padding(end = 5.dp)
    )
}
