package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp

import com.galterel.shufa.ui.home.HomeViewModel

import app.calligraphy.lightHorizontalDivider

import app.ui.home.StyleCatalog

import app.search.SearchOrder

import app.dashboard.ComposeLambdaSetG
import app.ui.ActionLambda
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

/**
 * Synthetic lambda holder for small Compose lambdas.
 * Each type selects one lambda body; [first] and [second] are its captured values.
 */
class ComposeLambda(
    val type: Int,
    val first: Any?,
    val second: Any?
) {

    // Dropdown menu contents; [type] selects the screen the menu belongs to.
    @Composable
    fun invoke(scope: ColumnScope, composer: Composer = currentComposer, i: Int = 0) {
        when (type) {
            // LanrotiaSettingsActivity menu: 恢复默认 (the text the decompiled kind reads as
            // ComposeLambdaSetF.menuItemText is ComposeLambdaSetG.tabLambda) turns every work's switches on
            5 -> DropdownMenuItem(
                text = { ComposeLambdaSetG.tabLambda.invoke(currentComposer, 0) },
                onClick = { ActionLambda(8, this.first as LanrotiaSettingsActivity, this.second as MutableState<*>)() }
            )
            // SearchResultView order menu: every order except Author, divided by 5.dp lines
            else -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -145725684, i, -1,
                        "com.galterel.shufa.ui.home.SearchResult.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchResultView.kt:221)"
                    )
                    // Author is filtered out of the menu, so indices here count only the remaining
                    // orders. With five search orders including Author, index runs from 0 to 3.
                    val orders = StyleCatalog.searchOrders.filter { it != SearchOrder.Author }.toTypedArray()
                    val model = this.first as HomeViewModel
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    // The index feeds both the remembered item text and the divider test, so it
                    // must index the filtered array, not searchOrders.
                    for ((index, order) in orders.withIndex()) {
                        DropdownMenuItem(
                            text = { Text((order as SearchOrder).label) },
                            onClick = { ClickActionLambda(state, model, order, 11)() }
                        )
                        // The divider is conditional, so it sits in a replace group to keep the
                        // slot structure the same on every item whether or not the divider is
                        // emitted.
                        composer.startReplaceGroup(-411506228)
                        // No divider follows the last item. For four orders, three dividers are
                        // drawn.
                        if (index != orders.size - 1) {
                            lightHorizontalDivider(5.dp)
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
    }
}
