package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.lanrotia.compose.lanrotiaHeaderView

/** The sticky header of one group of a list (kind 1: the all-singles list): title, count, fold arrow. */
fun MenuContentLambda(header: Any, items: List<*>, expanded: MutableState<Boolean>, kind: Int): @Composable LazyItemScope.() -> Unit =
    { lanrotiaHeaderView(header, items.size, expanded) }
