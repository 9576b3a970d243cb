package com.galterel.shufa.util

import android.graphics.Rect
import androidx.activity.ComponentActivity
import app.calligraphy.KeyboardVisibilityListener
import kotlin.jvm.internal.Ref

/**
 * Calls listener with true when the soft keyboard opens and false when it closes: the window's
 * visible frame is measured on each draw against its height at this call, and a drop of a quarter
 * of that height or more counts as open. The draw listener is removed when the activity is
 * destroyed.
 */
fun ComponentActivity.addKeyboardVisibilityChanges(listener: (Boolean) -> Unit) {
    val frame = Rect()
    window.decorView.getWindowVisibleDisplayFrame(frame)
    val initialHeight = frame.bottom - frame.top
    val drawListener = KeyboardVisibilityListener(this, frame, initialHeight, initialHeight / 4, Ref.BooleanRef(), listener)
    val viewTreeObserver = window.decorView.viewTreeObserver
    viewTreeObserver.addOnDrawListener(drawListener)
    lifecycle.addObserver(`UIHelperKt$addKeyboardVisibilityChanges$lifeCycleObserver$1`(viewTreeObserver, drawListener))
}
