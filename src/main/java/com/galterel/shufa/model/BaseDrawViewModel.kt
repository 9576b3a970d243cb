/*
 * Adds drawing state to the search base, held in Compose state so that readers recompose when it
 * changes. clearStrokes resets strokes and history, and the callback calls it. Radical icons load
 * from DataSupplier on first access.
 */
package com.galterel.shufa.model

import android.graphics.Bitmap
import app.account.BitmapFilter
import app.vision.AnalyzeState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.drawable2.DataSupplier

/**
 * 绘图相关 ViewModel 的基类。
 *
 * 持有绘图状态、笔画数据(strokes)与历史(history)，
 * 以及按分析状态计算的可见笔画数。
 */
abstract class BaseDrawViewModel : BaseViewModel() {
    val isActive = mutableStateOf(false)
    val strokeCount = mutableIntStateOf(0)

    /**
     * 可见笔画数：分析运行中时为已完成笔画数，否则为 0。
     */
    fun visibleCount(): Int {
        val state = AnalyzeState
        return if (state.isRunning.value) strokeCount.intValue else 0
    }
    val isEditing = mutableStateOf(false)

    /**
     * Only the HashMap class is checked at runtime; the key and value types are not checked.
     */
    val lazyHolder = lazy {
        @Suppress("UNCHECKED_CAST")
        DataSupplier.radicalIcons() as HashMap<BitmapFilter, Bitmap>
    }
    val strokes = mutableStateOf<List<Stroke>>(arrayListOf())
    val history = mutableStateOf<List<HistoryItem>>(arrayListOf())

     var callback: () -> Unit = {}
    init {
        callback = { clearStrokes() }
    }
    // Other names the callers use for the states above.
    val previewVisible get() = isActive
    val editing get() = isEditing
    // The dialog the centroid switch reports a refused toggle in.
    val centroid get() = snackbarState

    fun clearStrokes() {
        // The states hold read-only Lists, so clearing means assigning new empty lists; with the
        // default structural equality, observers see a change only when the old list was
        // non-empty.
        strokes.value = arrayListOf()
        history.value = arrayListOf()
    }
}
