package app.vision

import android.graphics.Bitmap
import app.helpers.LocaleText

/**
 * Image operations of the analysis screen, each run through ImageProcessor; level is the slider's
 * value (null: the operation's own start value).
 */
enum class ImageOperation(private val text: String, private val textHant: String, val range: ColorRange?, private val start: Int) : ProcessorOptions {
    Original("原图", "原圖", null, 0),
    Binary("二值", "二值", null, 127),
    Canny("边缘", "邊緣", ImageProcessor.strongRange, ImageProcessor.strongRange.value),
    Brightness("亮度", "亮度", ImageProcessor.shiftRange, ImageProcessor.shiftRange.value);

    fun process(bitmap: Bitmap, level: Int?): Bitmap {
        val value = level ?: start
        return when (this) {
            Original -> bitmap
            Binary -> ImageProcessor.instance.thresholdBinary(bitmap, value)
            Canny -> ImageProcessor.instance.applyCanny(bitmap, value)
            Brightness -> ImageProcessor.instance.shiftBrightness(bitmap, value)
        }
    }

    override fun isReady() = false

    override fun isEnabled() = range != null

    override fun getLevel() = start

    override fun getLabel(): String = LocaleText.pick(text, textHant)

    companion object {
        @JvmField
        val ALL = entries
        val all get() = entries
    }
}
