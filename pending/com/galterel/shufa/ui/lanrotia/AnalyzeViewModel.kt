package com.galterel.shufa.ui.lanrotia

import app.vision.AnalyzeProfile
import app.vision.ImageOperation
import app.vision.ProcessorOptions
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.model.AppViewModel
import app.account.DailyLimiter
import core.VipFeature
import app.ui2.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.theme.LazyThemeValue
import ui.requiresVip
import util.prepareBitmap
import java.util.Stack

/**
 * Holds the image being analyzed, one preview state per filter, and the undo/redo stacks for a
 * single analysis screen.
 */
class AnalyzeViewModel : AppViewModel() {
    val dialogState = DialogState()
    val resultBitmap = mutableStateOf<Bitmap?>(null)
    val originalBitmap = mutableStateOf<Bitmap?>(null)
    val version = mutableIntStateOf(0)
    var filterSecondary: () -> Unit = LazyThemeValue.swatch14
    var filterPrimary: () -> Unit = LazyThemeValue.swatch15

    var folder = ""
    val analyzeMode = mutableStateOf<ProcessorOptions>(AnalyzeProfile.OriginalPlus)

    val tick = (mutableIntStateOf(0))
    val pendingFilter = mutableStateOf<Any?>(null)
    val cache = HashMap<Any, Any?>()

    val undoStack = Stack<Bitmap>()
    val redoStack = Stack<Bitmap>()
    val canRedo = mutableStateOf(false)
    val canUndo = mutableStateOf(false)
    init {
        resultBitmap.value?.let { undoStack.push(it) }
    }
    /**
     * Every AnalyzeProfile and ImageOperation entry gets a state up front, so a lookup by any
     * filter finds one. Each starts from resultBitmap, which is null at construction.
     */
    val filterResults: HashMap<Any, MutableState<Bitmap?>> = hashMapOf<Any, MutableState<Bitmap?>>().apply {
        AnalyzeProfile.entries.forEach { put(it, mutableStateOf(resultBitmap.value)) }
        ImageOperation.entries.forEach { put(it, mutableStateOf(resultBitmap.value)) }
    }

    fun applyFilter(filter: ProcessorOptions, context: Context, pushToUndoStack: Boolean, level: Int?): Boolean {
        // The top of undoStack is the source every filter reads. With an empty stack nothing is
        // applied and false is returned.
        val originalBitmap = if (undoStack.isEmpty()) null else undoStack.peek()
        if (originalBitmap == null) return false
        // A filter that requires VIP shows the VIP dialog and returns false, leaving resultBitmap
        // unchanged.
        if (requiresVip(filter)) {
            dialogState.showVipMessage(context, VipFeature.CentroidAnalyze.key)
            return false
        }
        if (filter.isReady()) {
            DailyLimiter.recordUse("CentroidAnalyze")
            if (requiresVip(filter)) {
                AnalyzeProfile.entries.filter { it.isReady() }.forEach { p ->
                    this.originalBitmap.value?.let { bmp ->
                        filterResults[p]?.value = prepareBitmap(p.analyze(folder, bmp))
                    }
                }
                ImageOperation.entries.filter { it.isReady() }.forEach { op ->
                    this.originalBitmap.value?.let { bmp ->
                        filterResults[op]?.value = prepareBitmap(op.process(bmp, null))
                    }
                }
            }
        }

        when (filter) {
            is AnalyzeProfile -> {
                // A finished preview for this profile is reused. Without one, the profile renders
                // from the source image.
                resultBitmap.value = filterResults[filter]?.value ?: filter.render(originalBitmap, originalBitmap, null)
            }
            is ImageOperation -> {
                resultBitmap.value = filter.process(originalBitmap, level)
            }
        }

        // A new edit invalidates redo history. Previews are then rebuilt from the new result.
        if (pushToUndoStack) {
            redoStack.clear()
            resultBitmap.value?.let { runFilters(it, false) }
            updateFlags()
        }

        return true
    }

    /**
     * Rebuilds previews on the IO dispatcher. When onlyEnhance is true, it only refreshes the
     * currently selected mode.
     */
    fun runFilters(baseBitmap: Bitmap, onlyEnhance: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Folder is read once so every job in this run uses the same value, even if it changes
            // meanwhile.
            val folder = this@AnalyzeViewModel.folder

            if (!onlyEnhance) {
                // All jobs are started before any is awaited, so operations and profiles run
                // concurrently.
                val enhanceJobs = ImageOperation.entries.filter { it.isReady() }.map { op ->
                    async {
                        op to prepareBitmap(op.process(baseBitmap, null))
                    }
                }

                val filterJobs = AnalyzeProfile.entries.filter { it.isReady() }.map { p ->
                    async {
                        p to prepareBitmap(p.analyze(folder, baseBitmap))
                    }
                }

                enhanceJobs.awaitAll().forEach { (op, bitmap) ->
                    filterResults[op]?.value = bitmap
                }

                filterJobs.awaitAll().forEach { (p, bitmap) ->
                    filterResults[p]?.value = bitmap
                }
            }

            // State for the active mode is written on Main, after all preview jobs have finished.
            withContext(Dispatchers.Main) {
                when (val mode = analyzeMode.value) {
                    is AnalyzeProfile -> {
                        // The active profile's preview is cleared, and its rendered result is kept
                        // in cache instead.
                        filterResults[mode]?.value = null
                        mode.render(baseBitmap, baseBitmap, null).let {
                            resultBitmap.value = it
                            cache[mode] = it
                        }
                    }
                    is ImageOperation -> {
                        mode.process(baseBitmap, null).let {
                            filterResults[mode]?.value = it
                            resultBitmap.value = it
                            // tick is bumped so observers redraw even when the resulting bitmap
                            // looks the same.
                            tick.intValue++
                        }
                    }
                }
            }
        }
    }

    fun updateFlags() {
        canRedo.value = redoStack.isNotEmpty()
        // The bottom entry is the base that applyFilter reads with peek, so undo is offered only
        // when more than one entry exists.
        canUndo.value = undoStack.size > 1
    }
}
