/*
 * Animates the list to item index × 2, then closes the drawer once scrolling ends.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState

suspend fun ScrollToItemAndClose(listState: LazyListState, index: Int, drawerState: DrawerState)
{
	listState.animateScrollToItem(index * 2)
	drawerState.close()
}
