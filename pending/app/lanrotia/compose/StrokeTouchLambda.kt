package app.lanrotia.compose

import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import lanrotia.TouchPoint
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class StrokeTouchLambda(
    private val touchState: MutableState<Any>,
    private val bitmapState: MutableState<Any>,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * Mode 0 treats the argument as a MotionEvent and returns true. Any other mode shows the
     * bitmap in the image view.
     */
    override fun invoke(p1: Any?): Any = when (mode) {
        0 -> {
            // actionMasked strips the pointer index, so pointer-down and pointer-up events fall to
            // the else branch.
            when ((p1 as MotionEvent).actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    addTouch(p1)
                }

                MotionEvent.ACTION_UP -> {
                    // The current stroke is only kept when it has more than three points
                    val list = mutableListOf<Any>().apply {
                        // A new list is built and assigned so the state sees a changed value. Only
                        // the whole stroke is added as one entry.
                        addAll(bitmapState.value as ArrayList<Any>)
                        if ((touchState.value as ArrayList<Any>).size > 3) add(
                            touchState.value as ArrayList<Any>
                        )
                    }
                    bitmapState.value = list
                    // Cleared so the next stroke starts empty.
                    touchState.value = ArrayList<Any>()
                }

                else -> {
                    val value = (touchState.value as ArrayList<Any>)
                    // Points from a pointer other than the one that started the stroke are ignored
                    if (value.isEmpty() || (value.first() as TouchPoint).pointerId == (p1 as MotionEvent).getPointerId(
                            0
                        )
                    ) {
                        addTouch(p1)
                    }
                }
            }
            true
        }

        else -> {
            (touchState.value as SubsamplingScaleImageView).setImage(
                ImageSource.bitmap((bitmapState.value as Bitmap?)!!)
            )
        }
    }

    /**
     * Records only the event's first pointer.
     */
    private fun addTouch(p1: MotionEvent) {
        val list = mutableListOf<Any>().apply {
            addAll(touchState.value as ArrayList<Any>)
            add(
                TouchPoint(
                    p1.getPointerId(0), p1.getX(), p1.getY(), p1.getToolMajor()
                )
            )
        }
        touchState.value = list
    }
}
