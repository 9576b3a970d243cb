/*
 * Implements FileCallback by turning a successful result's drawable into a Bitmap and storing it
 * in the shared ObjectRef. The start, cancel and finish hooks do nothing.
 */
package app.garranex

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.request.FileCallback
import app.request.FileResult
import kotlin.jvm.internal.Ref

/**
 * 加载成功时将结果中的 Drawable 转为 Bitmap 并写入引用的回调
 */
class BitmapTargetCallback(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>
) : FileCallback {
    override fun onSuccess(result: FileResult) {
        val drawable = result.drawable
        // toBitmap sizes the bitmap from the drawable. The ref is left untouched unless loading
        // succeeds.
        bitmapRef.element = drawable.toBitmap()
    }

    override fun onStart() {
    }

    override fun onCancel() {
    }

    override fun onFinish() {

    }

}
