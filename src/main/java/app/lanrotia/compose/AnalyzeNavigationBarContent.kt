/*
 * Builds a toolbar row with two small outlined buttons and an overflow image that opens a dropdown
 * menu. The first button is given UndoRedoLambda with the view model and 0, the second with 1, and
 * each button is enabled by its own MutableState. The caller owns all three flags, and this class
 * reads them during composition. Because they are Compose state, a change made from outside
 * recomposes the row with new enabled and expanded values. menuExpanded is changed through
 * MenuActions.createToggle from two places: the image click and the menu's dismiss request.
 */
package app.lanrotia.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.wangxz.shufa.R
import app.calligraphy.clickableSimple
import app.theme.ThemeColors
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.ThemeStyles
import app.menu.MenuActions
import app.garranex.crop
import app.ui.compose.ComposeLambda

class AnalyzeNavigationBarContent(
    private val firstChecked: MutableState<Boolean>,
    private val viewModel: AnalyzeViewModel,
    private val secondChecked: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier,
        ) {
            // A 22 dp square with zero content padding leaves the whole button to its icon
            // content. The enabled flag and the state handed to UndoButtonContent come from the
            // same MutableState, so the button and its drawing follow one value.
            OutlinedButton(
                onClick = UndoRedoLambda(viewModel, 0),
                modifier = Modifier.size(22.dp),
                enabled = firstChecked.value,
                contentPadding = PaddingValues(0.dp),
                content = UndoButtonContent(firstChecked)
            )
            HorizontalSpacer(10.dp)

            // Mirrors the first button, with 1 instead of 0 and secondChecked instead of
            // firstChecked.
            OutlinedButton(
                onClick = UndoRedoLambda(viewModel, 1),
                modifier = Modifier.size(22.dp),
                enabled = secondChecked.value,
                contentPadding = PaddingValues(0.dp),
                content = RedoButtonContent(secondChecked)
            )
            HorizontalSpacer(10.dp)

            val tintColor = MaterialTheme.colorScheme.tertiary

            // The overflow image and its DropdownMenu share this 30 dp wide row, so the menu is
            // positioned against this row rather than against the whole toolbar.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.width(30.dp).wrapContentHeight()
            ) {
                androidx.compose.foundation.Image(
                    painter = app.calligraphy.painterResource(R.drawable.overflow),
                    contentDescription = null,
                    modifier = Modifier
                        .width(30.dp)
                        .padding(horizontal = 4.5.dp)
                        .height(38.dp)
                        .clickableSimple(MenuActions.createToggle(21, menuExpanded)),
                    colorFilter = ColorFilters.tint(tintColor)
                )

                // The menu is shown only while menuExpanded is true. Its items come from
                // ComposeLambda, built with 3, the view model and the same flag, and invoked with
                // this menu's column scope.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = MenuActions.createToggle(22, menuExpanded),
                    modifier = Modifier.crop(ThemeStyles.dropdownMenu).background(MaterialTheme.colorScheme.surface),
                    content = { ComposeLambda(3, viewModel, menuExpanded).invoke(this) }
                )
            }
        }
    }
}
