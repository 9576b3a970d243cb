/*
 * Steps a bitmap history back or forward on AnalyzeViewModel through its undo and redo stacks,
 * refreshing the model after either.
 */
package app.lanrotia.compose

import android.graphics.Bitmap
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

class UndoRedoLambda(
    private val model: AnalyzeViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val undoStack = model.undoStack
            // Undo needs at least two entries: the top moves to redo, and the one beneath is
            // popped and shown.
            if (undoStack.size > 1) {
                val redoStack = model.redoStack
                redoStack.add(undoStack.pop())
                val bmp = undoStack.pop() as Bitmap
                model.showBitmap(bmp, false)
            }
            model.refresh()
        } else {
            val redoStack = model.redoStack
            if (redoStack.isNotEmpty()) {
                val bmp = redoStack.pop() as Bitmap
                model.showBitmap(bmp, false)
            }
            model.refresh()
        }
    }
}
