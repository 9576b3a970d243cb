package app.lanrotia.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Dp
import app.dashboard.CollectionHeaderLambda
import app.dashboard.CollectionItemCard
import com.galterel.shufa.data.CollectionItem

// The collection list's parts (LanrotiaListContent2, mode 1) in the form the lazy list takes them.

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.stickyHeader(content: CollectionHeaderLambda) = stickyHeader { content(this) }

fun LazyListScope.item(content: ComposableLambda) = item { content.invoke(this, currentComposer, 0) }

fun LazyListScope.autoColumnGrid(items: List<CollectionItem>, itemWidth: Dp, horizontal: Float, vertical: Dp, content: CollectionItemCard) =
    autoColumnGrid(items, itemWidth, horizontal, vertical) { _, _, item -> content(item) }
