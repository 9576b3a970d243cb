package app.garranex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.autoLayout
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

/**
 * One list row per group, wrapping that group's work chips into lines.
 */
private class EntryLineContent(
    private val entry: Map.Entry<String, List<LanrotiaWork>>,
    private val works: LinkedHashMap<LanrotiaWork, Int>,
    private val activity: JiziActivity,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The chips flow onto new lines as width runs out, 12dp apart horizontally and 5dp between
        // lines.
        autoLayout(modifier = Modifier.padding(horizontal = 15.dp),
            horizontalSpacing = 12.dp, verticalSpacing = 5.dp) {
            WorkChipsContent(entry, works, activity, scope, sheetState).invoke()
        }
    }
}
