@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calligraphy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ComposableRestartLambda(
    val target: Any,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<kotlin.Unit>(2),
    Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Restart lambda recomposes the same target; or 1 sets the forced bit and
        // updateChangedFlags adjusts the flags before the retry. The Kotlin composables get their
        // restart from the Compose compiler, so only the Java fillSpace (kind 0) comes here.
        UiHelper.fillSpace(target as RowScope, composer, updateChangedFlags(changedFlags or 1))
    }
}
