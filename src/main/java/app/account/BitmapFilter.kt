package app.account

import android.graphics.Bitmap
import app.vision.AnalyzeProfile
import app.vision.ProcessorOptions
import com.galterel.shufa.data.LanrotiaSingle

/**
 * How a single's image is shown: as it is, or with the analysis of one AnalyzeProfile drawn over
 * it. The analysis views count against the daily CentroidAnalyze limit of non-VIP users.
 */
enum class BitmapFilter(private val profile: AnalyzeProfile) : ProcessorOptions {
    Original(AnalyzeProfile.OriginalPlus),
    Contour(AnalyzeProfile.Original),
    Border(AnalyzeProfile.Border),
    Centroid(AnalyzeProfile.CentroidMi);

    fun applyTo(bitmap: Bitmap): Bitmap = profile.render(bitmap, bitmap, null)

    fun apply(bitmap: Bitmap): Bitmap = applyTo(bitmap)

    fun apply(bitmap: Bitmap, single: LanrotiaSingle): Bitmap = applyTo(bitmap)

    fun displayName(): String = profile.label

    fun isLimited() = this != Original

    override fun isReady() = isLimited()

    override fun isEnabled() = false

    override fun getLevel() = 0

    override fun getLabel(): String = displayName()

    companion object {
        val allFilters get() = entries
        val all get() = entries
    }
}
