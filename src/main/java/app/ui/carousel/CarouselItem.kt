/*
 * Lays out one carousel slot: the item at index and its neighbours, each given its textProvider
 * text via CommonUtils.g, with the neighbours shifted by spacing dp and every alpha floored at
 * 0.3.
 */
package app.ui.carousel

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.galterel.shufa.util.CommonUtils
import kotlin.math.abs
import kotlin.math.max

class CarouselItem(
    private val index: Int,
    private val textProvider: (Any?) -> String,
    private val items: List<Any?>,
    private val modifier: Modifier,
    private val spacing: Float,
    private val offset: Float,
    private val itemWidth: Float,

) {
    @Composable
    operator fun invoke() {
        // The previous item exists only past index 0, and its alpha follows positive offset; for
        // example, an offset of 0.5·itemWidth gives 0.5.
        if (index > 0) {
            CommonUtils.g(
                textProvider(items[index - 1]),
                modifier
                    .offset(y = (-spacing).dp)
                    .alpha(max(0.3f, offset / itemWidth))
            )
        }
        CommonUtils.g(
            textProvider(items[index]),
            modifier.alpha(max(0.3f, 1f - abs(offset) / itemWidth))
        )
        // This mirrors the previous item: it is skipped at the last index and fades in only for
        // negative offset.
        if (index < items.size - 1) {
            CommonUtils.g(
                textProvider(items[index + 1]),
                modifier
                    .offset(y = spacing.dp)
                    .alpha(max(0.3f, -offset / itemWidth))
            )
        }
    }
}
