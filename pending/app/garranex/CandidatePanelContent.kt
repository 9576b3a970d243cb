/*
 * Shows the candidate bitmaps as a single full-size lazy list. candidateItems emits the rows and
 * receives this constraints scope, the shared candidates state and the activity.
 */
package app.garranex

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.tool.JiziActivity

@Composable
fun BoxWithConstraintsScope.CandidatePanelContent(
    listState: LazyListState,
    candidates: MutableState<List<Bitmap>>,
    activity: JiziActivity
) {
    // Nothing is laid out until the panel has a width
    if (maxWidth > 0.dp) {
        // The scroll position lives in the caller's listState, so whoever holds that state can
        // read or move it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            content = {
                candidateItems(this@CandidatePanelContent, candidates, activity)
            }
        )
    }
}
