/*
 * Draws one history log entry of a lazy row as single-line clickable text, followed by a thin
 * vertical divider for every index except the last one of allLogs.
 */
package app.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.data.HistoryLog

/**
 * 历史日志项 composable。
 *
 * 单行显示一条历史日志文本，点击回调由外部传入。
 * 非末尾项之后添加垂直分割线。
 */
internal class HistoryLogItem(
    private val historyLogs: List<HistoryLog>,
    private val allLogs: List<HistoryLog>,
    private val onClick: (HistoryLog) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The entry comes from historyLogs while the divider test uses allLogs, so both lists must
        // share indexing; an index beyond historyLogs throws.
        val item = historyLogs[index]
        // Because clickable precedes padding and clip, the touch area spans the padding and is not
        // rounded by the later clip.
        Text(
            item.text,
            Modifier
                .wrapContentSize()
                .clickable {
                    onClick(item)
                }
                .padding(horizontal = 3.dp, vertical = 1.dp)
                .clip(RoundedCornerShape(3.dp)),
            MaterialTheme.colorScheme.tertiaryContainer,
            fontSize = 14.sp,
            maxLines = 1
        )
        // With four entries in allLogs, indexes 0 to 2 get a divider and index 3 does not.
        if (index != allLogs.lastIndex) {
            VerticalDivider(
                Modifier
                    .height(10.dp)
                    .padding(horizontal = 3.dp),
                thickness = .5.dp
            )
        }
    }
}
