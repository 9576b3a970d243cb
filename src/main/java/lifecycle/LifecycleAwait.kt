/*
 * Suspends until a lifecycle is at least STARTED, returning at once if it already is, otherwise
 * waiting on a one-shot observer.
 */
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend inline fun Lifecycle.awaitStarted() {
    // Don't suspend if we're already started.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    // Otherwise, suspend until the next time this lifecycle is started.
    var observer: LifecycleObserver? = null
    try {
        return suspendCancellableCoroutine<Unit> { continuation ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }.also(::addObserver)
        }
    } finally {
        // Runs after resumption and after cancellation alike, so the observer is unregistered on
        // every exit path.
        observer?.let(::removeObserver)
    }
}
