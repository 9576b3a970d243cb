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
import app.account.Feature as VipFeature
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
import androidx.compose.runtime.derivedStateOf
import app.lanrotia.compose.AnalyzeStateUpdate
import app.lanrotia.compose.applyFiltersSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the image being analyzed, one preview state per filter, and the undo/redo stacks for a
 * single analysis screen.
 */
class AnalyzeViewModel : AppViewModel() {
    @JvmField
    val dialogState = DialogState()
    val resultBitmap = mutableStateOf<Bitmap?>(null)
    val originalBitmap = mutableStateOf<Bitmap?>(null)
    val version = mutableIntStateOf(0)
    var filterSecondary: () -> Unit = {}
    var filterPrimary: () -> Unit = {}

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
            resultBitmap.value?.let { undoStack.push(it); runFilters(it, false) }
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

    // Other names the screen's parts read these states by.
    @JvmField val bitmapState = resultBitmap
    val currentBitmap get() = resultBitmap
    val showTransparentHighlight get() = resultBitmap
    @JvmField val originalBitmapState = originalBitmap
    @JvmField val history = undoStack
    @JvmField val stateMap = filterResults
    val currentOptions get() = analyzeMode
    val selectedArtifactName get() = canUndo
    val selectedArtifactColor get() = canRedo
    val primaryAction get() = filterPrimary
    val secondaryAction get() = filterSecondary

    /** The tab of the bottom bar: 0 the analysis views, 1 the image operations. */
    val selectedIndex = mutableIntStateOf(0)

    /** The slider's value for the chosen operation. */
    val progress = mutableIntStateOf(0)

    /** The slider's range: that of the chosen operation, if it has one. */
    val filteredStrokes = derivedStateOf { (analyzeMode.value as? ImageOperation)?.range }

    /** The saved images are named with this and the time. */
    @JvmField val fileNamePrefix = "analyze_"

    /** The views of the image last handed to analyze (applyFiltersSuspend fills them). */
    val state = MutableStateFlow(AnalyzeFilters(null))

    fun analyze(filter: ProcessorOptions?, context: Context, pushToUndoStack: Boolean, level: Int?) =
        filter != null && applyFilter(filter, context, pushToUndoStack, level)

    /**
     * Shows bitmap: every view of it is made off the main thread, then AnalyzeStateUpdate shows it
     * and keeps it in the history; resetAll makes it the new original.
     */
    fun analyze(bitmap: Bitmap, resetAll: Boolean) {
        state.value = AnalyzeFilters(bitmap)
        viewModelScope.launch(Dispatchers.IO) {
            applyFiltersSuspend(bitmap, true, this@AnalyzeViewModel)
            val views = state.value
            if (views.rawBitmap != bitmap) return@launch
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, AnalyzeStateUpdate(this@AnalyzeViewModel, bitmap, resetAll, HashMap(views.filteredBitmaps), null) as suspend CoroutineScope.() -> Any?)
        }
    }

    fun processBitmap(bitmap: Bitmap, resetAll: Boolean) = analyze(bitmap, resetAll)
    fun show(bitmap: Bitmap, resetAll: Boolean) = analyze(bitmap, resetAll)
    fun showBitmap(bitmap: Bitmap, resetAll: Boolean) = analyze(bitmap, resetAll)

    fun refresh() = updateFlags()

    /** A new image: the slider goes back to the chosen operation's start, undo and redo follow the stacks. */
    fun resetStates() {
        progress.intValue = analyzeMode.value.level
        updateFlags()
    }

    fun updateFlags() {
        canRedo.value = redoStack.isNotEmpty()
        // The bottom entry is the base that applyFilter reads with peek, so undo is offered only
        // when more than one entry exists.
        canUndo.value = undoStack.size > 1
    }
}

/** The views of one image: filteredBitmaps holds one per AnalyzeProfile and ImageOperation once ready. */
data class AnalyzeFilters(
    val rawBitmap: Bitmap?,
    val filteredBitmaps: Map<Any, Bitmap> = emptyMap(),
    val filteredReady: Boolean = false,
    val filterOriginalReady: Boolean = false,
)
