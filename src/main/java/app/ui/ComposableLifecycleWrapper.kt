@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleOwner

/** Restart lambda of [ComposableLifecycle.LifecycleEffect]: runs it again with the same arguments. */
class ComposableLifecycleWrapper(
    private val lifecycleOwner: LifecycleOwner?,
    private val onEvent: Function2<*, *, *>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposableLifecycle.LifecycleEffect(lifecycleOwner, onEvent, composer, updateChangedFlags(changed or 1), defaults)
    }
}
