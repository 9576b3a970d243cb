/*
 * Builds a disposable-effect body that passes each lifecycle event of the owner to the callback
 * while the effect is active.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { o, event ->
            onEvent(o, event)
        }
        owner.lifecycle.addObserver(observer)

        // The observer is removed on dispose, so no callbacks arrive after the effect leaves
        // composition or restarts.
        return scope.onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
