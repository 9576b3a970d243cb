/*
 * Fills a lazy list scope in one of two ways, chosen by the kind code that each secondary
 * constructor fixes. Kind 0 adds a fixed leading item and then one thumbnail per analyze profile
 * or image operation, with the source list and the colors both picked by filter mode. Any other
 * kind adds one candidate item per element of a list. The fields are untyped and are cast back in
 * invoke, so each constructor's argument placement must match those casts.
 */
package app.lanrotia.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.theme.ThemeColors
import app.garranex.CharCandidateItem
import app.vision.AnalyzeProfile
import app.vision.ImageOperation
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.tool.JiziActivity

/**
 * The Any fields change meaning by kind: for kind 0, payload is the view model, items the
 * thumbnail state, state the context and shape the row shape; for kind 1, shape carries the
 * activity.
 */
private class LazyRowContentBuilder(
    private val kind: Int,
    private val filterMode: MutableIntState,
    private val selectedIndex: MutableIntState,
    private val payload: Any,
    private val items: Any,
    private val state: Any,
    private val shape: Any,
) : (LazyListScope) -> Unit {

    /**
     * Kind 0 builder for the analysis thumbnail row.
     */
    constructor(
        filterMode: MutableIntState,
        model: AnalyzeViewModel,
        state: MutableState<*>,
        context: Context,
        selectedIndex: MutableIntState,
        shape: RoundedCornerShape,
    ) : this(
        kind = 0,
        filterMode = filterMode,
        selectedIndex = selectedIndex,
        payload = model,
        items = state,
        state = context,
        shape = shape,
    )

    /**
     * Kind 1 builder: the list becomes the payload and the array list becomes the marked indices.
     */
    constructor(
        list: List<*>,
        list1: ArrayList<*>,
        state: State<*>,
        activity: JiziActivity,
        filterMode: MutableIntState,
        selectedIndex: MutableIntState,
    ) : this(
        kind = 1,
        filterMode = filterMode,
        selectedIndex = selectedIndex,
        payload = list,
        items = list1,
        state = state,
        shape = activity,
    )

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // Fixed first entry of the row, ahead of the thumbnails
                scope.item(content = LazyRowSingletons.leadingItem)
                val model = payload as AnalyzeViewModel
                val itemState = items as MutableState<*>
                val context = state as Context
                val rowShape = shape as RoundedCornerShape

                // Filter mode 0 uses tokens 08 and 07; any other mode uses token 04 and the
                // current value of token 16.
                val selectedTextColor = if (filterMode.intValue == 0) ThemeColors.getColorToken08() else ThemeColors.getColorToken04()
                val selectedBackground = if (filterMode.intValue == 0) ThemeColors.getColorToken07() else ThemeColors.colorToken16.value

                // Mode 0 lists analyze profiles and any other mode lists image operations,
                // matching the colors chosen above.
                val params = if (filterMode.intValue == 0) AnalyzeProfile.all else ImageOperation.all
                // The index is not passed on: each thumbnail gets its own instance plus the shared
                // selectedIndex.
                params.toList().forEachIndexed { index: Int, instance: Any? ->
                    scope.item {
                        ThumbnailItemContent(model, instance, itemState, context, selectedIndex, selectedTextColor, selectedBackground, rowShape)
                    }
                }
            }

            else -> {
                val list = payload as List<*>
                val markedIndices = items as ArrayList<*>
                // Every candidate item gets the whole list and draws the element at its own index.
                scope.items(list.size) { index ->
                    with(CharCandidateItem(list, markedIndices, state as State<*>, shape as JiziActivity, filterMode, selectedIndex)) { invoke(index) }
                }
            }
        }
    }
}
