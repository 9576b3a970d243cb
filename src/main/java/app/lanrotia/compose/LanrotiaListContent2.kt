package app.lanrotia.compose

import android.content.Context

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import app.account.CollectionType
import app.dashboard.CollectionHeaderLambda
import app.dashboard.CollectionItemCard
import app.dashboard.ComposeLambdaSetH
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.ui.dashboard.CollectionActivity

/**
 * One list body with two modes chosen by the constructor: 0 groups single characters from an
 * AllSingleViewModel, 1 lists collection tabs for a CollectionActivity. viewModel and context are
 * cast back to match the mode.
 */
class LanrotiaListContent2 private constructor(
    private val mode: Int,
    private val viewModel: Any,
    private val spacing: Float,
    private val context: Context,
) : (LazyListScope) -> Unit {

    constructor(tabToIds: Map<CollectionType, List<CollectionItem>>, activity: CollectionActivity, space: Float): this(
        1,
        tabToIds,
        space,
        activity,
    )

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: LazyListScope) {
        when (mode) {
            else -> {
                // Mode 1 is built only with a CollectionActivity as the context, so this cast
                // holds.
                val activity = context as CollectionActivity

                @Suppress("UNCHECKED_CAST")
                (viewModel as Map<CollectionType, List<CollectionItem>>).entries.forEach {
                    // Every tab key needs an entry in collectionState, or the !! throws.
                    val expand = activity.collectionState.value[it.key]!!
                    val title = it
                    p1.stickyHeader(content = CollectionHeaderLambda(expand, title))
                    // Here the meaning is reversed from mode 0: a collapsed tab shows a banner,
                    // and only an expanded tab shows its grid.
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
