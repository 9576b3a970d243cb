/*
 * Builds the composable content for one tab in a row of candidate results, labelled by the map
 * entry's key. The key is rewritten into a small HTML fragment, styled by annotatedHtml and drawn
 * in medium weight when this tab's index equals the shared selected index. Because that state is
 * read inside the lambda, the weight follows the selection as it changes.
 */
package app.garranex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.annotatedHtml
import app.theme.TextDefaults
import com.galterel.shufa.data.LanrotiaSingle

/**
 * 候选结果 Tab 项，键名中下划线之后的部分以小号括号显示
 */
fun CandidateTab(
    entry: Map.Entry<String, List<LanrotiaSingle>>,
    index: Int,
    selectedIndex: MutableIntState
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.wrapContentWidth(), contentAlignment = Alignment.Center) {
        val key = entry.key.toString()
        // Each underscore opens a small, full-width parenthesis, and one closing pair is added at
        // the end, so "A_B" becomes "A<small>（B）</small>".
        val hu = if (key.contains('_')) {
            key.replace("_", "<small>（") + "）</small>"
        } else {
            key
        }
        // The same 15 sp is given here and to Text below.
        val annotated = annotatedHtml(15.sp, hu)
        Text(annotated,
            fontSize = 15.sp,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            fontWeight = if (index == selectedIndex.intValue) FontWeight.Medium else FontWeight.Normal,
            style = TextDefaults.bodyTextStyle
        )
    }
}
