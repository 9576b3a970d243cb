/*
 * Builds the main lazy list of works, sizing its rows from the width the list is given. The outer
 * invoke opens a BoxWithConstraints and passes its scope to the inner invoke. The inner invoke
 * hands that maximum width, together with the loading flag, result maps, list-state flag and
 * spacing, to LanrotiaListContent, which fills the LazyColumn. The caller's LazyListState is
 * reused, so scroll position survives recomposition and can be driven from outside.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.data.LanrotiaWork
import app.lanrotia.compose.LanrotiaListContent as EnumLocale

class LanrotiaListLambda(
    private val itemPadding: Dp,
    private val spacing: Dp,
    private val listState: LazyListState,
    private val isLoading: MutableState<Boolean>,
    private val resultsState: MutableState<Map<String, Any>>,
    private val listStateHolder: MutableState<Boolean>,
    private val fallbackState: MutableState<Map<Any, List<List<LanrotiaWork>>>>,
    private val viewModel: LanrotiaViewModel
) {
    /** The list, sized by the box it is composed in. */
    @Composable
    operator fun invoke() = BoxWithConstraints { invoke(this) }

    /**
     * The scope must come from an enclosing BoxWithConstraints, because maxWidth is read from its
     * measured constraints.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        // reverseLayout is false, so the first item is drawn at the top.
        LazyColumn(state = listState, reverseLayout = false, content = EnumLocale(viewModel, maxWidth, isLoading, itemPadding, resultsState, listStateHolder, spacing, fallbackState))
    }
}
