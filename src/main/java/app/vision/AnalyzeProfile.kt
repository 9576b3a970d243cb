package app.vision

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import app.helpers.LocaleText

/**
 * Analysis views of a character image, drawn by ImageProcessor: its contours, their bounding box,
 * the contour with its centroid, and the 米 grid over the image or around the centroid.
 * isReady marks the centroid views, which count against the daily CentroidAnalyze limit.
 */
enum class AnalyzeProfile(private val text: String, private val textHant: String, private val centroid: Boolean) : ProcessorOptions {
    OriginalPlus("原图", "原圖", false),
    Original("轮廓", "輪廓", false),
    Border("外框", "外框", false),
    Mi("米字格", "米字格", false),
    CentroidMi("重心", "重心", true),
    MiGridPlus("重心米字格", "重心米字格", true);

    /**
     * Runs the operations listed for the work's folder under this profile (the first one, as in
     * AnalyzeState.getColorForFolder), then draws the profile over the result.
     */
    fun analyze(folder: String, bitmap: Bitmap): Bitmap {
        val operation = AnalyzeState.miGridPlusColors.value[this]?.get(folder)?.firstOrNull()
        val source = (operation?.operation as? ImageOperation)?.process(bitmap, operation.param) ?: bitmap
        return render(source, bitmap, folder)
    }

    /**
     * Finds the shapes in source and draws them over draw; folder picks the grid colour.
     */
    fun render(source: Bitmap, draw: Bitmap, folder: String?): Bitmap = when (this) {
        OriginalPlus -> draw
        Original -> ImageProcessor.instance.annotateContours(source, draw, 1)
        Border -> ImageProcessor.instance.annotateContours(source, draw, 2)
        CentroidMi -> ImageProcessor.instance.annotateContours(source, draw, 3)
        Mi -> drawMiGrid(draw, gridColor(folder, draw), PointF(draw.width / 2f, draw.height / 2f), minOf(draw.width, draw.height) / 2f)
        MiGridPlus -> {
            val center = PointF()
            val distance = ImageProcessor.instance.locateCenter(source, center)
            // Without a contour the grid covers the whole image.
            if (distance < 0) Mi.render(source, draw, folder)
            else drawMiGrid(draw, gridColor(folder, draw), center, distance)
        }
    }

    private fun gridColor(folder: String?, bitmap: Bitmap) =
        if (folder == null) ImageProcessor.instance.computeInvertedColor(bitmap) else AnalyzeState.getColorForFolder(folder, bitmap)

    override fun isReady() = centroid

    override fun isEnabled() = false

    override fun getLevel() = 0

    override fun getLabel(): String = LocaleText.pick(text, textHant)

    companion object {
        @JvmField
        val ALL = entries
        val all get() = entries
        val allProfiles get() = entries

        /**
         * The 米 grid: a square of half size around center with its middle lines and diagonals.
         */
        fun drawMiGrid(bitmap: Bitmap, color: Int, center: PointF, half: Float): Bitmap {
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                style = Paint.Style.STROKE
                strokeWidth = maxOf(1f, half / 60f)
            }
            val left = center.x - half
            val top = center.y - half
            val right = center.x + half
            val bottom = center.y + half
            Canvas(result).apply {
                drawRect(left, top, right, bottom, paint)
                drawLine(left, center.y, right, center.y, paint)
                drawLine(center.x, top, center.x, bottom, paint)
                drawLine(left, top, right, bottom, paint)
                drawLine(left, bottom, right, top, paint)
            }
            return result
        }
    }
}
