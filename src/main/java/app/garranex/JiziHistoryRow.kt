/*
 * Draws one history entry as a full-width horizontal lazy row with a thin border in the secondary
 * colour at half alpha, using the theme's small shape. A tap anywhere on the row runs a
 * HistoryIdAction for the stored log. The row's items come from PlacementLambda applied to the
 * puzzle list.
 */
package app.garranex

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.ui.tool.PuzzleItem
import app.ui.carousel.PlacementLambda

internal class JiziHistoryRow(
    private val context: Context,
    private val log: HistoryLog,
    private val composables: List<PuzzleItem>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Modifier order matters here. The 2dp top padding sits outside the border and the click
        // area. The 3dp horizontal and 6dp vertical padding lies inside both, so taps on that
        // inner padding still count.
        LazyRow(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth()
                .border(
                    0.5.dp,
                    MaterialTheme.colorScheme.secondary.copy(
                        alpha = 0.5f
                    ),
                    MaterialTheme.shapes.small
                )
                .clickable(
                    onClick = {
                        HistoryIdAction(
                            context,
                            log,
                            1
                        )()
                    }
                )
                .padding(horizontal = 3.dp, vertical = 6.dp),
            content = { PlacementLambda(composables, 1)(this) }
        )
    }
}
