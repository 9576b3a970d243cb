/*
 * Adapts a PuzzleActivity into a bitmap callback that forwards each bitmap to saveImage.
 */
package app.garranex

import android.graphics.Bitmap
import com.galterel.shufa.ui.tool.PuzzleActivity

class PuzzleSaveImageRef(private val receiver: PuzzleActivity) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        receiver.saveImage(p1)
    }
}
