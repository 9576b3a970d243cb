/*
 * Packs an integer selector and up to three untyped values into one single-argument function.
 * invoke picks a branch by kind. Kind 4 takes a DialogState, dismisses it and launches a
 * cache-clearing coroutine on the IO dispatcher. Kind 5 takes a LazyListScope and emits, for each
 * radical group, a sticky header and then a grid of badges. Each branch casts first, second and
 * third back to concrete types, so callers must match the constructor's argument order to the kind
 * they pass.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package c3

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.ui.home.FilterViews
import app.ui.home.RadicalBadgeItem
import app.ui.home.RadicalStickyHeader
import app.view.autoColumnGrid
import app.ui.home.FilterOptions
import app.ui2.DialogState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dashboard.ClearCacheCoroutine
import app.helpers.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.ui.home.FilterState
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class LambdaWrapper : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Only 4 and 5 are handled in invoke; any other value throws IllegalArgumentException.
     */
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(context: Context, dialog: DialogState, action: () -> Any?) : super(1) {
        this.kind = 3
        this.first = context
        this.third = dialog
        this.second = action
    }

    /**
     * The first two arguments go to second and third, and the context goes to first.
     */
    constructor(param1: Any?, param2: Any?, context: Context, i: Int) : super(1) {
        this.kind = i
        this.second = param1
        this.third = param2
        this.first = context
    }

    /**
     * Stores values in argument order; kind 5 expects a BoxWithConstraintsScope, a State holding
     * the selected radicals, and a FilterState.
     */
    constructor(param1: Any?, param2: Any?, param3: Any?, i: Int) : super(1) {
        this.kind = i
        this.first = param1
        this.second = param2
        this.third = param3
    }


    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            4 -> {
                dialogAction(p1 as DialogState)
                return Unit
            }
            5 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            else -> throw IllegalArgumentException("LambdaWrapper has no kind $kind")
        }
    }

    /** The clear-cache question's yes (ClickActionLambda kind 10): first the scope, second the size text. */
    fun dialogAction(dialog: DialogState) {
        when (this.kind) {
            else -> {
                // The dialog is dismissed before the launch, and the coroutine receives second,
                // cast to MutableState<String>.
                dialog.dismiss()
                // third is the question's dialog holder, no text for the coroutine to write into
                CoroutineLauncher.launch(first as CoroutineScope, Dispatchers.IO, null,
                    { ClearCacheCoroutine.run(second as MutableState<String>, mutableStateOf("")) }, 2)
            }
        }
    }

    fun invoke(p1: LazyListScope) {
        when (this.kind) {
            5 -> {
                val radicalGroups = FilterOptions.radicals.value as LinkedHashMap<*, *>
                val boxScope = first as BoxWithConstraintsScope
                val state = second as State<*>
                val filterState = third as FilterState
                // The map is a LinkedHashMap, so groups render in insertion order.
                for (radicalGroup in radicalGroups.entries) {
                    val radicalCategory = (radicalGroup.key as Number).toInt()
                    val radicalsList = radicalGroup.value as List<*>
                    // The header is built from the group's numeric key and placed directly before
                    // that group's grid.
                    p1.stickyHeader { RadicalStickyHeader(radicalCategory)(this) }
                    val itemSpacing = FilterViews.itemSpacing
                    val maxWidth = boxScope.maxWidth
                    val itemHeight = FilterViews.itemHeight
                    val padding = 15f
                    // The flag is true only for groups with zero or one radical; for example, size
                    // 1 gives true and size 2 gives false. Padding is 15 dp on top and 18 dp
                    // below.
                    p1.autoColumnGrid(radicalsList, itemSpacing, maxWidth, itemHeight,
                        radicalsList.size < 2,
                        PaddingValues(top = Dp(padding), bottom = Dp(18f)), {},
                        { w, i, radical -> RadicalBadgeItem(w, i, radical as String, state as State<List<String>?>, filterState) })
                }
            }
        }
    }
}
