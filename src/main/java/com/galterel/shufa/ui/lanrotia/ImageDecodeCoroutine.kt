/*
 * Decodes a downloaded image file and then switches to Dispatchers.Main to display it. The
 * activity's current single may belong to this image and carry box JSON. If so, the box is parsed
 * into a SingleBox, scaled to the bitmap and drawn on a copy as a faint yellow fill with a solid
 * yellow outline. A decoded bitmap clears the load state's callbacks and goes to WorkImageFitter.
 * A file that cannot be decoded is deleted and reported through FileCorruptedReporter.
 */
package com.galterel.shufa.ui.lanrotia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.util.SingleBox
import path.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.view.LoadProgressState
import java.io.File

class ImageDecodeCoroutine(
    private val scope: CoroutineScope,
    private val activity: WorkActivity,
    private val image: LanrotiaImage,
    private val file: File,
    private val loadState: LoadProgressState,
    private val holder: WorkActivity.ImageViewHolder
) {
    suspend fun run() {
        var bitmap: Bitmap? = null
        val loadProgressState = loadState
        val single = activity.single
        // Only the image that the selected single points to gets a box; a null single or a
        // different image id both take the plain decode in the else branch.
        if (single?.imageId == image.id) {
            bitmap = BitmapFactory.decodeFile(file.path)
            //绘制框
            val box: String? = activity.single!!.box
            if (null != box && bitmap != null) {
                var singleBox: SingleBox?
                try {
                    // Malformed box JSON is caught and treated as no box, so the image is still
                    // shown, just without the outline.
                    singleBox = JsonParser.parseObjectOfType(SingleBox::class.java, box) as SingleBox?
                } catch (e: Exception) {
                    singleBox = null
                }
                if (singleBox != null) {
                    // BitmapFactory returns an immutable bitmap by default, so the box is drawn on
                    // a new mutable bitmap of the same size and config that first receives a copy
                    // of the original.
                    val newb = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
                    val Canvas = Canvas(newb)
                    Canvas.drawBitmap(bitmap, 0f, 0f, null)
                    // Box coordinates are in a space singleBox.w units wide, and rate converts
                    // them to pixels; the same factor is applied to the vertical values. For
                    // example, a 1000 px wide bitmap with w = 500 gives rate 2, so l = 50 and r =
                    // 150 become left 100 and width 200.
                    val rate = bitmap.width * 1.0f / singleBox.w
                    val left: Float = (singleBox.l) * rate
                    val top: Float = (singleBox.t) * rate
                    val width: Float = (singleBox.r - singleBox.l) * rate
                    val height: Float = (singleBox.b - singleBox.t) * rate
                    val rectF = RectF(left, top, left + width, top + height)
                    val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        strokeWidth = 3f
                        style = Paint.Style.FILL
                        color = Color.YELLOW
                        // Alpha 24 out of 255 keeps the fill faint so the image under it stays
                        // visible; the stroke pass below draws the opaque edge.
                        alpha = 24
                    }
                    Canvas.drawRect(rectF, bgPaint)
                    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        strokeWidth = 3f
                        style = Paint.Style.STROKE
                        color = Color.YELLOW
                        alpha = 255
                    }
                    Canvas.drawRect(rectF, borderPaint)
                    bitmap = newb
                }
            }
        } else {
            bitmap = BitmapFactory.decodeFile(file.path)
        }
        if (bitmap != null) {
            // Replacing the progress, completion and error handlers with no-ops means later events
            // on this state no longer run the earlier handlers once the bitmap is ready.
            loadProgressState.onProgress = { _, _ -> }
            loadProgressState.onComplete = {}
            loadProgressState.onError = {}
            withContext(Dispatchers.Main, WorkImageFitter(activity, holder, bitmap, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // The undecodable file is removed from disk before the failure is reported on the main
            // thread.
            file.delete()
            withContext(Dispatchers.Main, FileCorruptedReporter(loadProgressState, null) as suspend CoroutineScope.() -> Unit)
        }
    }

}
