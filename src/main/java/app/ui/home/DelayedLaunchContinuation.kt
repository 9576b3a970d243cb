/*
 * Pauses the calling coroutine through suspendFor with a delay of 150.
 */
package app.ui.home

import app.util.suspendFor
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.DelayedLaunchContinuation(){
    suspendFor(delay = 150)
}
