package app.vision

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisionTest {
    /**
     * A drawn 十, off the image's centre: the centroid analysis finds its outline and centroid, as
     * the analysis screen renders it (AnalyzeProfile.render) and as the 米 grid places itself
     * (ImageProcessor.locateCenter).
     */
    @Test
    fun centroidAnalysisOfADrawnCharacter() {
        assertTrue(OpenCVLoader.initDebug())
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            val ink = Paint().apply { color = Color.BLACK }
            drawRect(50f, 30f, 62f, 90f, ink)
            drawRect(26f, 54f, 86f, 66f, ink)
        }
        val center = PointF()
        val distance = ImageProcessor.instance.locateCenter(bitmap, center)
        assertEquals(56f, center.x, 1.5f)
        assertEquals(60f, center.y, 1.5f)
        assertEquals(56f, distance, 1.5f)

        val result = AnalyzeProfile.CentroidMi.render(bitmap, bitmap, null)
        fun drawn(x: Int, y: Int) = result.getPixel(x, y).let { Color.red(it) != Color.blue(it) }
        assertTrue(drawn(56, 60))
        // The centroid's ring is blue.
        assertTrue((50..62).count { x -> result.getPixel(x, 60).let { Color.blue(it) > Color.red(it) } } > 6)
        assertTrue((22..28).any { drawn(it, 60) })
        assertFalse(drawn(150, 110))
    }

    /** The 米 grid over a red image is drawn in its inverse, cyan (AnalyzeProfile.Mi with no folder). */
    @Test
    fun gridOverAnImageTakesItsInverseColour() {
        assertTrue(OpenCVLoader.initDebug())
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val grid = AnalyzeProfile.Mi.render(bitmap, bitmap, null).getPixel(50, 50)
        assertTrue(Color.blue(grid) > 200 && Color.red(grid) < 50)
    }
}
