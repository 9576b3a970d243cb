package c3

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.JiziPageViewModel
import app.ui.compose.StateActionLambda
import app.lanrotia.compose.GridItemContent
import app.dashboard.ClearCacheCoroutine
import app.helpers.CoroutineLauncher
import h1.StringUtils
import app.ui.home.FilterViews
import app.ui.home.LoadQueryCoroutine
import app.ui.home.RadicalBadgeItem
import app.ui.home.RadicalStickyHeader
import app.ui.home.StrokeCharacterRow
import app.garranex.MatchItemContent
import app.garranex.ToolComposables
import app.view.LazyGridRows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.account.AppSettings
import app.account.DailyLimiter
import app.account.FilterType
import x2.CharacterGroups
import app.ui2.DialogState
import x2.FilterOptions
import x2.FilterState
import app.vision.AnalyzeState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class LambdaWrapper : Lambda<Any?>, (Any?) -> Any? {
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

    constructor(param1: Any?, param2: Any?, context: Context, i: Int) : super(1) {
        this.kind = i
        this.second = param1
        this.third = param2
        this.first = context
    }

    constructor(param1: Any?, param2: Any?, param3: Any?, i: Int) : super(1) {
        this.kind = i
        this.first = param1
        this.second = param2
        this.third = param3
    }

    fun dialogAction(dialog: DialogState) {
        when (this.kind) {
            else -> {
                // The dialog is dismissed before clearing starts so it does not stay open while
                // the background work runs.
                dialog.dismiss()
                CoroutineLauncher.launch(first as CoroutineScope, Dispatchers.IO, null,
                    ClearCacheCoroutine(second as MutableState<*>, third as MutableState<*>, null), 2)
            }
        }
    }

    /**
     * Dispatches on kind; the argument is cast to the type that kind expects, so a wrong argument
     * type throws ClassCastException before any side effect.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            1 -> {
                val viewModel = first as AllSingleViewModel
                viewModel.singleList.setValue(second as List<LanrotiaSingle>)
                viewModel.currentSingle.setValue(third as LanrotiaSingle)
                viewModel.showDetail.setValue(true)
                return Unit
            }
            2 -> return invoke(p1 as String)
            3 -> {
                val centroidEnabled = p1 as Boolean
                val context = first as Context
                val singleAnalyze = third as DialogState
                if (centroidEnabled) {
                    val miConfig = FilterType.CentroidMiCount
                    // The daily limit is checked before recording, so a refused attempt is not
                    // counted; disabling bypasses the limit entirely.
                    if (DailyLimiter.isLimited("CentroidMiCount")) {
                        singleAnalyze.show(context, miConfig.limitMessage())
                    } else {
                        DailyLimiter.record("CentroidMiCount")
                        AppSettings.putBoolean2("singleCentroidMi", centroidEnabled)
                        AnalyzeState.singleCentroidMiState.value = centroidEnabled
                    }
                } else {
                    AppSettings.putBoolean2("singleCentroidMi", centroidEnabled)
                    AnalyzeState.singleCentroidMiState.value = centroidEnabled
                }
                (second as () -> Any?).invoke()
                return Unit
            }
            4 -> {
                dialogAction(p1 as DialogState)
                return Unit
            }
            5 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            6 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            7 -> {
                val log = p1 as HistoryLog
                // A log whose extra is exactly "false" is treated as a saved filter query; any
                // other value, including null, replays the text as a plain search.
                val isFilterLog = log.extra == "false"
                val state = third as MutableState<String>
                val text: String
                val callback: (String) -> Any?
                if (isFilterLog) {
                    // Filter replays pass an empty string to the callback and clear the text
                    // field, since the query lives in the selections instead.
                    text = ""
                    state.setValue("")
                    val filterState = (first as HomeViewModel).filterState
                    val logText = log.text
                    // Each match must yield exactly three groups (whole match, key, value); other
                    // shapes are skipped rather than failing the whole replay.
                    for (match in FilterState.queryRegex.value.findAll(logText)) {
                        val groups = match.groups
                        if (groups.size != 3) {
                            continue
                        }
                        val keyGroup = groups[1]!!
                        val valueGroup = groups[2]!!
                        val values = valueGroup.value.split(',').toList()
                        for (filterEntry in FilterOptions.all) {
                            val key = keyGroup.value
                            // A key may name a filter either by its key or by its label, so both
                            // spellings in a stored query restore the same selection.
                            if (filterEntry.key == key || filterEntry.label == key) {
                                // Throws if a matching filter has no entry in selections, so every
                                // entry in FilterOptions.all must have one.
                                val liveData = filterState.selections[filterEntry]!!
                                (liveData as MutableLiveData<List<String>>).setValue(values)
                            }
                        }
                    }
                    callback = second as (String) -> Any?
                } else {
                    state.setValue(log.text)
                    callback = second as (String) -> Any?
                    text = log.text
                }
                callback.invoke(text)
                return Unit
            }
            8 -> return invoke(p1 as String)
            9 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            10 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            else -> throw IllegalArgumentException("LambdaWrapper has no kind $kind")
        }
    }

    fun invoke(p1: LazyListScope) {
        when (this.kind) {
            5 -> {
                val radicalGroups = CharacterGroups.groups.value as LinkedHashMap<*, *>
                val boxScope = first as BoxWithConstraintsScope
                val state = second as State<*>
                val filterState = third as FilterState
                for (radicalGroup in radicalGroups.entries) {
                    val radicalCategory = (radicalGroup.key as Number).toInt()
                    val radicalsList = radicalGroup.value as List<*>
                    // Each radical group emits a sticky header followed by its grid of badges, in
                    // the insertion order of the LinkedHashMap.
                    LazyListScope.m(p1, null, null,
                        composableLambdaInstance(-313046765, true, RadicalStickyHeader(radicalCategory)), 3, null)
                    val itemSpacing = FilterViews.itemSpacing
                    val maxWidth = boxScope.maxWidth
                    val itemHeight = FilterViews.itemHeight
                    val padding = 15f
                    // The single-item flag is passed when a group holds fewer than two radicals,
                    // so lone entries are laid out differently from full rows.
                    LazyGridRows.autoColumnGrid(p1, radicalsList, itemSpacing, maxWidth, itemHeight, Dp(padding), 0, false,
                        radicalsList.size < 2,
                        PaddingValues(top = Dp(padding), bottom = Dp(18f)), null,
                        composableLambdaInstance(-334954601, true, RadicalBadgeItem(state, filterState)), 1632)
                }
            }
            6 -> {
                val filterData = this.first as List<*>
                LazyListScope.k(p1, filterData.size, null, null,
                    composableLambdaInstance(523120496, true,
                        StrokeCharacterRow(filterData, second as FilterState, third as State<*>)), 6, null)
            }
            9 -> {
                // Header and footer frame the grid, so their order around autoColumnGrid decides
                // what appears above and below the results.
                LazyListScope.j(p1, null, null, ToolComposables.header, 3, null)
                val state = second as MutableState<*>
                LazyGridRows.autoColumnGrid(p1, state.value as List<*>, JiziActivity.ItemSpacing,
                    (first as BoxWithConstraintsScope).maxWidth, JiziActivity.ItemHeight, Dp(0.0f), 4, false,
                    false, null, null,
                    composableLambdaInstance(1793532294, true, GridItemContent(third as JiziActivity, 1)), 1936)
                LazyListScope.j(p1, null, null, ToolComposables.footer, 3, null)
            }
            else -> {
                val filterData = this.second as List<*>
                LazyListScope.k(p1, filterData.size, null, null,
                    composableLambdaInstance(-939296959, true,
                        MatchItemContent(filterData, third as JiziPageViewModel, first as Context)), 6, null)
            }
        }
    }

    fun invoke(p1: String): Boolean {
        when (this.kind) {
            2 -> return LanrotiaViewModel.submitQuery(first as LanrotiaViewModel, second as FocusManager, p1,
                StateActionLambda(15, third as MutableState<*>))
            else -> {
                val viewModel = second as HomeViewModel
                val focusManager = third as FocusManager
                val context = first as Context
                // The query is held in a Ref so the launched coroutine sees the same element this
                // call sets.
                val searchRef = Ref.ObjectRef<String>()
                searchRef.element = p1
                val filterState = viewModel.filterState
                val hasSelection = filterState.hasSelection()
                val isCharacterInput = StringUtils.isCharacterInput(searchRef.element)
                val result: Boolean
                // Plain text with no active filter goes straight to searchText; character input or
                // any selection uses the limited query path.
                if (!isCharacterInput && !hasSelection) {
                    result = viewModel.searchText(searchRef.element)
                } else {
                    val searchLimit = FilterType.SearchZiCount
                    // The limit is applied only to character input, counted by characters, and a
                    // refused query returns false without clearing focus.
                    if (isCharacterInput && searchLimit.isOverLimit(StringUtils.countCharacters(searchRef.element))) {
                        val message = searchLimit.limitMessage()
                        viewModel.limitDialog.show(context, message)
                        result = false
                    } else {
                        // Character input searches the typed text itself; otherwise the query is
                        // built from the current filter selections.
                        val query = if (isCharacterInput) searchRef.element else filterState.buildQuery()
                        focusManager.clearFocus(true)
                        CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null,
                            LoadQueryCoroutine(viewModel, query, isCharacterInput, searchRef, null), 2)
                        // True is returned as soon as the load is launched, before any result
                        // arrives.
                        result = true
                    }
                }
                return result
            }
        }
    }
}
