/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer,
 * choosing the target by mode. The changed value passed to invoke is ignored, and the flags come
 * from the stored integers.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dashboard.RecommendItem
import com.galterel.shufa.util.AppRecommendItem

internal class DeferredComposable(
    private val self: Int,
    private val other: Int,
    private val mode: Int,
    private val item: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> viewButton(item as () -> Unit, composer, updateChangedFlags(self or 1), other)
            else -> {
                // Here self is passed as a plain argument and other supplies the flags, the
                // reverse of how mode 0 uses them.
                RecommendItem(
                    item as AppRecommendItem,
                    self,
                    composer,
                    updateChangedFlags(other or 1)
                )
            }
        }
    }
}
