package scratch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CvScratchTest {
    @Test
    fun cv() {
        assertTrue(OpenCVLoader.initDebug())
        val bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        Canvas(bmp).apply { drawColor(Color.WHITE); drawRect(10f, 10f, 30f, 30f, Paint().apply { color = Color.BLACK }) }
        val mat = Mat()
        Utils.bitmapToMat(bmp, mat)
        println("mat " + mat + " " + mat.get(15, 15).toList() + " " + mat.get(0, 0).toList())
        val out = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(mat, out, true)
        println("px " + Integer.toHexString(out.getPixel(15, 15)) + " " + Integer.toHexString(out.getPixel(0, 0)))
    }
}
