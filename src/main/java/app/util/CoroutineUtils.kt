package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

object CoroutineUtils {
    /**
     * The preview of a counted analysis view past a non-VIP user's daily limit: faded, as it can't
     * be chosen until the next day (or with VIP).
     */
    fun adjustBitmap(bitmap: Bitmap): Bitmap {
        val faded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(faded).apply {
            drawColor(Color.WHITE)
            drawBitmap(bitmap, 0f, 0f, Paint().apply { alpha = 80 })
        }
        return faded
    }
}
