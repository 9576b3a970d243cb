/*
 * Holds Compose state for the analysis screens, each value seeded from AppSettings when the object
 * is first touched, plus operation data loaded lazily from DataSupplier. The JvmField aliases
 * point at the same state objects, so a write through either name is seen by both.
 * ToggleCentroidMi persists the centroid switch and then updates its state. getColorForFolder runs
 * a folder's first MiGridPlus operation on a bitmap to pick a grid colour.
 */
package app.vision

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import android.content.Context
import app.account.AppSettings
import app.account.DailyLimiter
import app.account.Feature
import app.ui2.DialogState
import app.account.BitmapFilter
import app.account.WorkRepository
import app.drawable2.DataSupplier
import com.galterel.shufa.opencv.AnalyzeBaseOp

object AnalyzeState {
    val imageScaleState = mutableStateOf(AppSettings.instance.getBoolean2("imageScale", false))
    /**
     * Unlike its neighbours it is not read from settings, so it starts false in each process.
     */
    val toggleState = mutableStateOf(false)
    val homeRotateState = mutableStateOf(AppSettings.instance.getBoolean2("homeRotate", true))
    val singleRotateState = mutableStateOf(AppSettings.instance.getBoolean2("singleRotate", true))
    /**
     * valueOf throws if the stored name matches no BitmapFilter constant.
     */
    val singleAnalyzeState = mutableStateOf(BitmapFilter.valueOf(AppSettings.instance.getString2("singleAnalyzeKey", BitmapFilter.Original.name)!!))
    val singleCentroidMiState = mutableStateOf(AppSettings.instance.getBoolean2("singleCentroidMi", false))
    // The names the Java callers read these states under.
    @JvmField val singleCentroidEnabled = singleCentroidMiState
    @JvmField val analyzeMode = singleAnalyzeState
    @JvmField val activeState = toggleState
    @Suppress("UNCHECKED_CAST")
    val miGridColors = lazy { DataSupplier.analyzeOpList() as List<AnalyzeBaseOp> }
    @Suppress("UNCHECKED_CAST")
    val miGridPlusColors = lazy { DataSupplier.cachedMap() as Map<AnalyzeProfile, Map<String, List<AnalyzeOperation>>> }

    /** What the screens ask of these states. */
    sealed class Intent {
        /**
         * The centroid 米 grid switch: turning it on counts against the daily CentroidMiCount
         * limit of non-VIP users; past the limit the VIP prompt shows and nothing changes (null).
         */
        class ToggleCentroidMi(private val enabled: Boolean) : Intent() {
            /**
             * Turning the switch off skips the limiter entirely. Turning it on records the use
             * before the setting is saved, and the setting is written before the state changes.
             */
            fun dispathToViewModel(context: Context, dialog: DialogState): Unit? {
                if (enabled) {
                    if (DailyLimiter.isLimitReached("CentroidMiCount")) {
                        dialog.showVipMessage(context, Feature.CentroidMiCount.title())
                        return null
                    }
                    DailyLimiter.recordUse("CentroidMiCount")
                }
                AppSettings.putBoolean2("singleCentroidMi", enabled)
                singleCentroidMiState.value = enabled
                return Unit
            }
        }
    }

    /**
     * Only the first operation of the entry whose key equals folder is used. When that operation
     * is an ImageOperation returning a non-null image, its inverted colour is returned at once. A
     * non-ImageOperation or a null result falls through to the work lookup below.
     */
    fun getColorForFolder(folder: String, bitmap: Bitmap): Int {
        val analyzeOperations = miGridPlusColors.value[AnalyzeProfile.MiGridPlus]
        analyzeOperations?.let { analyzeOperations ->
            analyzeOperations.forEach { entry ->
                if (entry.key == folder) {
                    entry.value.firstOrNull()?.let { analyzeOperation ->
                        val param = analyzeOperation.param
                        if (param != null) {
                            (analyzeOperation.operation as? ImageOperation)?.process(
                                bitmap, param
                            )
                        } else {
                            (analyzeOperation.operation as? ImageOperation)?.process(
                                bitmap, null
                            )
                        }
                    }?.let { invertImg ->
                        return ImageProcessor.instance.computeInvertedColor(
                            invertImg
                        )
                    }
                }
            }
        }
        // Without a processed image, use the work's own grid colour or black
        return WorkRepository.instance.allWorks.firstOrNull {
            it.folder == folder
        }?.miGridColor() ?: Color.Black.toArgb()
    }
}
