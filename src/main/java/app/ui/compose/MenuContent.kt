package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.lanrotia.compose.lanrotiaHeaderView

/** The header of one group of works in the per-work settings: its name, count and fold arrow. */
@Composable
fun MenuContent(header: Any?, items: List<*>, state: MutableState<Boolean>) = lanrotiaHeaderView(header!!, items.size, state)
