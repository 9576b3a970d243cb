/*
 * Adapts a SingleActivity into a (Composer, Int) content callback that renders MainContent when
 * kind is 0 and ExtraContent otherwise.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.lanrotia.SingleActivity

class SingleActivityContentLambda(
    private val activity: SingleActivity,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The stored flags, with bit 0 set, are passed on; the incoming changed value is not
            // used.
            0 -> activity.MainContent(composer, updateChangedFlags(flags or 1))
            else -> activity.ExtraContent(composer, updateChangedFlags(flags or 1))
        }
    }
}
