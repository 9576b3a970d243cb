/*
 * Builds the items of a lazy list for one of two screens, picked by which public constructor was
 * used: a view-model screen of grouped cells, or an activity screen of collection sections. The
 * private constructor stores the source as Any and records a mode number, and invoke casts the
 * source back by that number. In both modes each map entry becomes a sticky header followed by
 * either a grid or a single item, depending on a per-key boolean state. Those states must exist
 * for every key before the list is built.
 */
package app.lanrotia.compose

import android.content.Context

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

import app.account.UserSession
import app.ui.compose.MenuContentLambda
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import app.account.CollectionType
import app.dashboard.CollectionHeaderLambda
import app.dashboard.CollectionItemCard
import app.dashboard.ComposeLambdaSetH
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.ui.dashboard.CollectionActivity

/**
 * Mode 0 means viewModel is an AllSingleViewModel and context is any Context; any other mode means
 * viewModel is the section map and context is the CollectionActivity.
 */
class LanrotiaListContent2 private constructor(
    private val mode: Int,
    private val viewModel: Any,
    private val spacing: Float,
    private val context: Context,
) : (LazyListScope) -> Unit {
    constructor(viewModel: AllSingleViewModel, space: Float, ctx: Context): this(
        0,
        viewModel,
        space,
        ctx,
    )

    /**
     * The activity is passed as the context, which is what lets the mode-1 branch cast it back to
     * CollectionActivity.
     */
    constructor(tabToIds: Map<CollectionType, List<CollectionItem>>, activity: CollectionActivity, space: Float): this(
        1,
        tabToIds,
        space,
        activity,
    )

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: LazyListScope) {
        when (mode) {
            0 -> {
                val viewModel = viewModel as AllSingleViewModel

                // With default ordering and exactly one group, no headers are emitted.
                val autoExpand = viewModel.run { orderType.value == OrderType.Default && groups.value.size == 1 }
                viewModel.groups.value.entries.forEach {
                    val header = it.key
                    val items = it.value
                    // Every group key must already have a collapsed state, or the !! throws.
                    val collapsed = viewModel.collapsedStates[header]!!
                    // When isVipFlag is false, a group shows half its items, between 1 and 8: 10
                    // items show 5, 40 items show 8, and a 1-item group keeps its item.
                    val filtered = items.subList(0, if (UserSession.isVipFlag) items.size else max(min(items.size / 2, 8), 1))

                    if (!autoExpand) {
                        p1.stickyHeader(content = MenuContentLambda(header, items, collapsed, 1))
                    }
                    // The grid is shown while the group is not collapsed.
                    if (!collapsed.value) {
                        p1.autoColumnGrid(
                            items = filtered,
                            itemWidth = 70.dp,
                            horizontal = spacing,
                            vertical = 10.dp,
                            contentPadding = PaddingValues(top = 10.dp, bottom = 8.dp),
                            noMax = filtered.size < 30,
                            onItemClick = { p1 ->
                                val model = viewModel
                                val section = header
                                model.loadedMap["${model.orderType.value}$section"] = (p1 as Number).toInt() + 1 + if (!UserSession.isVipFlag) {
                                    1
                                } else {
                                    0
                                }
                            },
                            content = SingleCellLambda(viewModel, filtered)
                        )

                        if (!UserSession.isVip()) {
                            // Placed inside each expanded group, so when isVip() is false the item
                            // repeats once per expanded group.
                            p1.item(content = DialogButton(context))
                        }
                    }
                }

                // Appended once, after all groups, in mode 0 only.
                p1.item(content = AllSingleLambdas.bodyLambda)
            }
            else -> {
                val activity = context as CollectionActivity

                @Suppress("UNCHECKED_CAST")
                (viewModel as Map<CollectionType, List<CollectionItem>>).entries.forEach {
                    // The !! requires a state for every section key in the map.
                    val expand = activity.collectionState.value[it.key]!!
                    val title = it
                    p1.stickyHeader(content = CollectionHeaderLambda(expand, title))
                    // A false state swaps the grid for one banner item.
                    if (!expand.value) {
                        p1.item(content = ComposeLambdaSetH.bannerLambda)
                    } else {
                        p1.autoColumnGrid(
                            items = title.value,
                            itemWidth = 100.dp,
                            horizontal = spacing,
                            vertical = 10.dp,
                            content = CollectionItemCard(activity)
                        )
                    }
                }
            }
        }
    }
}
