/*
 * Builds dropdown menu contents for several screens from one holder. The integer type picks the
 * menu, and two untyped values carry what its items need. invoke casts first to the screen's
 * activity, context or view model, and second to the MutableState that the click handlers receive.
 * Each type must therefore be built with values of matching classes, or the cast throws. Most
 * branches can skip recomposition and wrap their items in a trace section, and clicks go to
 * separate action classes chosen by a small index.
 */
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

import android.content.Context
import com.galterel.shufa.ui.article.WebActivity
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.dashboard.UserActivity
import app.lanrotia.compose.AnalyzeDialogAction
import app.dashboard.ActionHandler
import app.dashboard.ComposeLambdaSetD
import app.dashboard.ComposeLambdaSetF
import app.dashboard.UserDeleteLambda
import app.helpers.LocaleText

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
        // Types 0, 3, 4, 5 and 6 have their own branches; any other value, 1 and 2 included, falls
        // to else and renders the search-order menu. Type 5 emits its one item directly, with no
        // skip check and no trace section.
        when (type) {
            // WebActivity navigation menu
            0 -> {
                // Skipping needs the masked flags to equal exactly 16 and the composer to report
                // skipping. With i = 16, 16 and 0x51 gives 16, so the group may be skipped. The
                // default i = 0 gives 0, and i = 17 gives 17, so both always compose the items.
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This trace start and the end at the branch's close are each guarded by
                    // isTraceInProgress, so nothing is recorded while tracing is off.
                    if (isTraceInProgress()) traceEventStart(
                        -348753012, i, -1,
                        "com.galterel.shufa.ui.article.WebActivity.initNavi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WebActivity.kt:128)"
                    )
                    // If first is not a WebActivity, or second is not a MutableState, a
                    // ClassCastException is thrown here, before any item is emitted.
                    val activity = this.first as WebActivity
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    // Each click builds a new WebActivityClickLambda from the shared activity and
                    // state and invokes it at once. The third argument, 0 here and 1 below, says
                    // which item was chosen.
                    DropdownMenuItem(
                        text = WebMenuTexts.firstItemText, onClick = { WebActivityClickLambda(activity, state, 0)() }
                    )
                    lightHorizontalDivider(10.dp)
                    DropdownMenuItem(
                        text = WebMenuTexts.secondItemText, onClick = { WebActivityClickLambda(activity, state, 1)() }
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // SingleAnalyzeActivity navigation bar menu
            3 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1053808949, i, -1,
                        "com.galterel.shufa.ui.lanrotia.NavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SingleAnalyzeActivity.kt:379)"
                    )
                    // The three items below share this model and state and differ only in the
                    // index 0, 1 or 2 passed to AnalyzeDialogAction. That instance is given as the
                    // click handler itself, not wrapped in a new lambda.
                    val model = this.first as AnalyzeViewModel
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    // The item texts: no file holds SingleScreenComposables' menu texts
                    DropdownMenuItem(
                        text = { Text(LocaleText.pick("从相册选择", "從相冊選擇")) }, onClick = AnalyzeDialogAction(model, state, 0)
                    )
                    // Dividers go only between items, so three items get two 15.dp lines.
                    lightHorizontalDivider(15.dp)
                    DropdownMenuItem(
                        text = { Text(LocaleText.pick("以当前图为原图", "以當前圖為原圖")) }, onClick = AnalyzeDialogAction(model, state, 1)
                    )
                    lightHorizontalDivider(15.dp)
                    DropdownMenuItem(
                        text = { Text(LocaleText.pick("保存图片", "保存圖片")) }, onClick = AnalyzeDialogAction(model, state, 2)
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // AboutActivity menu (the texts the decompiled kind reads as ComposeLambdaSetD's item
            // texts are ComposeLambdaSetF's three: privacy, service terms, user terms)
            4 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -399799033, i, -1,
                        "com.galterel.shufa.ui.dashboard.AboutContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutActivity.kt:125)"
                    )
                    // The context and state are shared by three ActionHandler instances, indexed 0
                    // to 2 in menu order. Each item's text is composed by invoking a
                    // ComposeLambdaSetF lambda with the current composer.
                    val context = this.first as Context
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    DropdownMenuItem(
                        text = { ComposeLambdaSetF.emptyLambda.invoke(currentComposer, 0) }, onClick = ActionHandler(context, state, 0)
                    )
                    lightHorizontalDivider(10.dp)
                    DropdownMenuItem(
                        text = { ComposeLambdaSetF.errorLambda.invoke(currentComposer, 0) }, onClick = ActionHandler(context, state, 1)
                    )
                    lightHorizontalDivider(10.dp)
                    DropdownMenuItem(
                        text = { ComposeLambdaSetF.loadingLambda.invoke(currentComposer, 0) }, onClick = ActionHandler(context, state, 2)
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

            // UserActivity menu (its text, what the decompiled kind reads as
            // ComposeLambdaSetG.menuItemText, is ComposeLambdaSetD.dialogLambda)
            6 -> {
                if (i and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        937157414, i, -1,
                        "com.galterel.shufa.ui.dashboard.UserActivity.ActivityContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserActivity.kt:157)"
                    )
                    // The suppression covers the unchecked MutableState<Any?> cast in the click
                    // handler. With only one item, no divider is drawn.
                    @Suppress("UNCHECKED_CAST")
                    DropdownMenuItem(
                        text = { ComposeLambdaSetD.dialogLambda.invoke(currentComposer, 0) },
                        onClick = UserDeleteLambda(this.first as UserActivity, this.second as MutableState<Any?>, 0)
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }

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
                    // The order list is rebuilt each time this branch composes. If the catalog
                    // lists four orders including Author, three items remain.
                    val orders = StyleCatalog.searchOrders.filter { it != SearchOrder.Author }.toTypedArray()
                    val model = this.first as HomeViewModel
                    @Suppress("UNCHECKED_CAST") val state = this.second as MutableState<Boolean>
                    // Each click builds a ClickActionLambda from the state, the model, the chosen
                    // order and the fixed code 11, then invokes it. The index serves only to find
                    // the last item.
                    for ((index, order) in orders.withIndex()) {
                        DropdownMenuItem(
                            text = { Text((order as SearchOrder).label) },
                            onClick = { ClickActionLambda(state, model, order, 11)() }
                        )
                        // The conditional divider sits in its own replace group, so every
                        // iteration keeps the same slot shape whether or not the divider is
                        // emitted.
                        composer.startReplaceGroup(-411506228)
                        // Only the last index skips the divider. With three orders, indexes 0 and
                        // 1 draw a 5.dp line below them and index 2 does not; an empty list emits
                        // no items at all.
                        if (index != orders.size - 1) {
                            lightHorizontalDivider(5.dp)
                        }
                        composer.endReplaceGroup()
                    }
                    // This closes the trace section opened before the loop, after every order's
                    // item and divider have been emitted.
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
    }
}
