/*
 * Receiver scope for suspending pointer-input code. It combines Density conversions with the
 * latest event, the layout size and the view configuration, and awaitPointerEvent suspends until
 * the next event reaches a given pass. The default timeout helpers simply run block on this scope.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface AwaitPointerEventScope : Density {
    val currentEvent: PointerEvent

    val extendedTouchPadding: Size
        get() = Size.Zero

    val size: IntSize

    val viewConfiguration: ViewConfiguration

    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent

    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T = block()

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = block()
}
