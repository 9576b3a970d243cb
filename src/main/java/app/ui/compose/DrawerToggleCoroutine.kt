package app.ui.compose

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the drawer: an open drawer is closed, any other state opens it. Suspends until the
 * animation finishes.
 */
suspend fun DrawerState.save() {
  if (this.isOpen) this.close() else this.open()
}

/** The drawer toggle as the block launched on the main thread (ActionLambda's kind 1). */
class DrawerToggleCoroutine(private val drawerState: DrawerState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = drawerState.save()
}
