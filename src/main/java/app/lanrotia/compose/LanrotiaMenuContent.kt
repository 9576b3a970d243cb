/*
 * Renders two tinted toolbar icons. One switches between list and preview view modes and saves the
 * choice. The other opens a sort dropdown. Whether the dropdown is open lives in the view model's
 * isSortMenuExpanded state: the sort icon sets it, dismissal clears it, and the dropdown items
 * receive it too.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import lanrotia.LanrotiaOrderPrefs
import lanrotia.LanrotiaOrderType
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.wangxz.shufa.R

@Composable
fun LanrotiaMenuContent(listMode: MutableState<Boolean>, orderType: MutableState<LanrotiaOrderType>, viewModel: LanrotiaViewModel) {
    // The sort menu's expanded flag is the view model's isSortMenuExpanded state, held across
    // recompositions; opening or closing the menu writes to it directly.
    val isSortMenuExpanded = remember { viewModel.isSortMenuExpanded }
    // The icon shows the view mode selected by the listMode flag: list when true, previews
    // when false.
    val viewModeIcon = if (listMode.value) { R.drawable.list } else { R.drawable.previews }
    // A change to listMode recomposes this function, which loads the other drawable.
    val viewModeIconPainter = painterResource(viewModeIcon)
    // Both icons use this token colour while idle. The sort icon changes colour only while its
    // menu is open.
    val filterRes = ColorFilters.tint(ThemeColors.getColorToken05())
    // The size is fixed first, so the 5.5 dp padding on each side leaves 30 - 11 = 19 dp of width
    // for the drawing.
    val viewModeModifier = Modifier.size(30.dp).padding(horizontal = 5.5.dp)
    // The lambda reads the flag when the icon is clicked, not when it is composed. It is rebuilt
    // on every recomposition.
    val toggleViewMode = {
        // The new view mode is the negation of the toggle's value, written both to the view
        // model and to the persisted preference so the two stay equal.
        val next = !readFlag(listMode)
        viewModel.isListMode.value = next
        LanrotiaOrderPrefs.isListMode = next
    }
    val clickableViewMode = viewModeModifier.clickableSimple(toggleViewMode)
    Image(painter = viewModeIconPainter, contentDescription = null, modifier = clickableViewMode, colorFilter = filterRes)
    val boxModifier = Modifier.wrapContentHeight().padding(end = 0.dp)
    val alignment = Arrangement.Start
    // Vertical centering lines the sort icon up with the row that anchors the dropdown.
    Row(modifier = boxModifier, horizontalArrangement = alignment, verticalAlignment = Alignment.CenterVertically) {
        val sortIconPainter = painterResource(R.drawable.sort)
        // The icon takes the onSurfaceVariant colour while the menu is expanded, which marks it as
        // active.
        val dropDownIcon = if (isSortMenuExpanded.value) { MaterialTheme.colorScheme.onSurfaceVariant } else { ThemeColors.getColorToken05() }
        val sortIconFilter = ColorFilters.tint(dropDownIcon)
        val sortIconModifier = Modifier.size(30.dp).padding(horizontal = 5.5.dp)
        // Remembering the lambda keeps the same instance across recompositions, so the click
        // modifier is not handed a new callback each time.
        val updateSortMenu = remember { { isSortMenuExpanded.value = true } }
        val clickableSortIcon = sortIconModifier.clickableSimple(updateSortMenu)
        Image(painter = sortIconPainter, contentDescription = null, modifier = clickableSortIcon, colorFilter = sortIconFilter)
        // Reading the state here subscribes this scope, so any write to the flag recomposes the
        // menu with its new expanded value.
        val menuExpanded = isSortMenuExpanded.value
        // Called when the user taps outside the menu or presses back, and it collapses the menu.
        val dismissSortMenu = remember { { isSortMenuExpanded.value = false } }
        val sortDropdownModifier = Modifier.crop(TextDefaults.spacingSmall)
            .background(MaterialTheme.colorScheme.surface)
            .wrapContentSize()
        DropdownMenu(expanded = menuExpanded, onDismissRequest = dismissSortMenu, modifier = sortDropdownModifier) {
            // The returned function runs in the menu's column scope. It receives the order type,
            // the shared expansion state and the view model.
            LanrotiaDropdownItems(orderType, isSortMenuExpanded, viewModel)(this)
        }
    }
}
