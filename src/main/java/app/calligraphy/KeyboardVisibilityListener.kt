/*
 * Detects the soft keyboard by comparing the window's visible height with an initial height on
 * every draw pass, and calls listener only when the open or closed state flips. isKeyboardOpen is
 * a shared Ref, so the last state persists between draws.
 */
package app.calligraphy

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    val activity: ComponentActivity,
    val visibleDisplayFrame: Rect,
    val initialHeight: Int,
    val keyboardThreshold: Int,
    val isKeyboardOpen: Ref.BooleanRef,
    val listener: Function1<Boolean, kotlin.Unit>,
) : Any(),
    ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        val currentHeight = visibleDisplayFrame.bottom - visibleDisplayFrame.top
        val heightDiff = initialHeight - currentHeight

        // With initialHeight 2000 and a visible height of 1200, the difference is 800, which meets
        // a threshold of 500, so the keyboard counts as open.
        val isVisible = heightDiff >= keyboardThreshold
        if (isKeyboardOpen.element != isVisible) {
            isKeyboardOpen.element = isVisible
            listener(isVisible)
        }
    }
}
