/*
 * Draws a search bar row with a search icon and a second icon that opens a dropdown menu. The
 * search icon's handler receives queryState. The local showMenu state is shared by the open icon's
 * handler, the dismiss handler and the menu content, so the menu's expanded flag has a single
 * owner. Each handler is created once with remember, so recompositions reuse it and do not rebuild
 * the click modifiers.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.compose.StateActionLambda as MenuActions
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.wangxz.shufa.R
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors.getColorToken05
import app.calligraphy.clickableSimple
import app.calligraphy.displayHeight
import app.calligraphy.painterResource as drawablePainter

/**
 * viewModel and listState are used only by the dropdown content. queryState reaches both the
 * search icon handler and the menu items.
 */
@Composable
fun LanrotiaSearchBar(
    queryState: MutableState<Boolean>,
    viewModel: LanrotiaViewModel,
    listState: LazyListState,
) {
    // Fills the parent's height but is only as wide as its two icons.
    Row(
        modifier = Modifier.fillMaxHeight().wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tap area spans the full row height at 32.dp wide. The 8.6.dp padding on each side
        // leaves 32 - 17.2 = 14.8.dp for the drawn image, which is aligned to its start.
        Image(
            painter = drawablePainter(R.drawable.search),
            contentDescription = null,
            modifier =
                Modifier.fillMaxHeight()
                    .width(32.dp)
                    .padding(horizontal = 8.6.dp)
                    .clickableSimple(remember { MenuActions(9, queryState as MutableState<Any>) }),
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilters.tint(color = getColorToken05()),
        )

        // Starts closed and survives recomposition. The expanded flag, the open handler and the
        // dismiss handler all read or receive this one state.
        val showMenu = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.wrapContentHeight().padding(end = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 30.dp box minus 5.dp of padding on each side leaves a 20.dp image. It uses the
            // same tint token as the search icon.
            Image(
                painter = drawablePainter(R.drawable.fast_direct),
                contentDescription = null,
                modifier =
                    Modifier.size(30.dp).padding(horizontal = 5.dp)
                        .clickableSimple(remember { MenuActions(10, showMenu as MutableState<Any>) }),
                colorFilter = ColorFilters.tint(color = getColorToken05()),
            )

            // The menu is limited to two thirds of the screen height
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = remember { MenuActions(11, showMenu as MutableState<Any>) },
                modifier =
                    Modifier.crop(TextDefaults.spacingSmall).background(MaterialTheme.colorScheme.surface)
                        .wrapContentSize()
                        .heightIn(
                            max = displayHeight() * 2 / 3,
                        ),
            ) {
                // DropdownItemsContent returns a function that is called at once with the menu's
                // column scope as this, so its items become the menu's children.
                DropdownItemsContent(
                    viewModel = viewModel,
                    selectedKey = queryState,
                    listState = listState,
                    menuExpanded = showMenu,
                )(this)
            }
        }
    }
}
