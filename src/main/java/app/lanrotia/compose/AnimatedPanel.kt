/*
 * Draws a fixed-height search bar row: a close icon, a text field and a search label, all tinted
 * with the theme's surface color. The panel shares state with its caller through queryState,
 * focusState and listState, and with the view model through its search text and search-visible
 * holders. A launched effect keyed on queryState hands focus and scroll work to FocusSearchEffect.
 * Both the keyboard search action and the search label end in a view model search that hides the
 * search when it finishes.
 */
package app.lanrotia.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper
import app.calligraphy.clickableSimple as noRippleClickable
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.ThemeColors
import app.view.EditBox
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * All inputs come in through the constructor, so each composition of invoke reads the same view
 * model and state holders.
 */
class AnimatedPanel(
    private val height: Dp,
    private val viewModel: LanrotiaViewModel,
    private val queryState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val focusState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember keeps the first holder it sees, so if the view model later swaps in a new
        // searchText object this panel still reads and writes the old one.
        val keepText = remember { viewModel.searchText }
        val isSearchVisible = remember { viewModel.isSearchVisible }
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        // The flag is read during composition, so a change in queryState recomposes the panel and
        // yields a new key for the effect below.
        val b1 = readFlag(queryState)
        // The effect restarts whenever b1 changes, for example from false to true, and cancels the
        // previous run; it gets the same keepText the text field edits.
        LaunchedEffect(b1) {
            FocusSearchEffect(viewModel, focusRequester, listState, queryState, focusState, keepText)
        }
        // The theme token's value is cast to Color, so it must hold a Color at runtime or the cast
        // throws.
        var boxModifier = Modifier.background(ThemeColors.colorToken22.value as Color).height(height)
        boxModifier = boxModifier.padding(horizontal = 5.dp, vertical = 2.dp)
        Row(modifier = boxModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            val close = Icons.Outlined.Close
            val filter = ColorFilters.tint(MaterialTheme.colorScheme.surface)
            val closeModifier = Modifier.size(30.dp).padding(horizontal = 5.5.dp)
            // A remembered lambda keeps the same instance across recompositions; tapping the icon
            // sets queryState to false, which also rekeys the effect above.
            val closeAction = remember { { queryState.value = false } }
            Image(
                imageVector = close,
                contentDescription = null,
                modifier = closeModifier.noRippleClickable(closeAction),
                colorFilter = filter
            )
            // Every edit is written straight into the shared search text holder, and the field
            // shows that same holder's value.
            val onTextChange = remember { { text: String -> keepText.value = text } }
            EditBox(
                Modifier.focusRequester(focusRequester).padding(horizontal = 3.dp, vertical = 5.dp).weight(1f).wrapContentHeight(),
                keepText.value,
                onTextChange,
                { LanrotiaViewModel.search(viewModel, focusManager, it) { isSearchVisible.value = false } },
                0.dp,
                viewModel.isSearchVisible,
                textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                placeholder = LanrotiaSingletons.searchPlaceholder,
                trailingIcon = null,
                contentPadding = PaddingValues(horizontal = 5.dp),
                borderColor = Color.Transparent
            )
            // The localized search label starts the same search through SearchClickAction, given
            // the shared text and visibility holders.
            Text(
                text = UiHelper.localize("search"),
                modifier = Modifier.padding(horizontal = 5.dp).wrapContentWidth()
                    .noRippleClickable(SearchClickAction(viewModel, focusManager, keepText, isSearchVisible, 1)),
                color = MaterialTheme.colorScheme.surface,
                fontSize = 13.sp
            )
        }
    }
}
