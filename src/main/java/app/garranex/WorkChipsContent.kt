/*
 * Emits one clickable text chip per work in a map entry, each showing the work's folder name
 * followed by how many times that work appears in the works map. Tapping a chip closes the bottom
 * sheet and sets that work as the view model's work state. It then calls persistSettings, so that
 * step runs after the new value is in place.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.garranex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lazy.LazyFactory
import app.calligraphy.annotatedHtml
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

internal class WorkChipsContent(
    private val entry: Map.Entry<String, List<LanrotiaWork>>,
    private val works: Map<Any?, Int>,
    private val activity: JiziActivity,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    @Composable
    operator fun invoke() {
        for (work in entry.value) {
            // A work absent from the map counts as 0, so it still gets a chip, shown with "(0)".
            val count = works[work] ?: 0
            // The count arrives as small-tag markup and is passed to annotatedHtml together with
            // the 17sp size the Text also uses. For example, a count of 2 appends
            // "<small>(2)</small>" to the folder name.
            val text = "${work.chineseFolder()}${formatCount(count)}"
            val fontSize17sp = 17.sp
            val annotatedString = annotatedHtml(fontSize17sp, text)
            Text(
                text = annotatedString,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(onClick = {
                        // The work becomes the preferred one; the sheet closes.
                        activity.hideSheetAsync(sheetState, scope)
                        activity.viewModel.getWorkState().value = work
                        activity.viewModel.persistSettings()
                    })
                    .padding(vertical = 5.dp),
                color = LazyFactory.resolveColor(LazyFactory.workState(work),
                    MaterialTheme.colorScheme.primary
                ),
                fontSize = fontSize17sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
