@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.carousel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.dashboard.CollectionActivity

/**
 * The restart lambda of a Java composable: kind 3 draws CollectionActivity.AllCollections again
 * with the same map, bit 0 of the captured flags set so it runs rather than skips.
 */
class TextRecomposer(val changed: Int, val kind: Int, val target: Any?, val arg: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            3 -> (target as CollectionActivity).AllCollections(arg as Map<*, *>, composer, updateChangedFlags(changed or 1))
        }
    }
}
