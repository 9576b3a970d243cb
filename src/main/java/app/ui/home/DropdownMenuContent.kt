/*
 * Provides two Compose helpers: a dropdown body that lists the current search keywords, each wired
 * to an action handler, and a modifier builder that routes press changes from clickableWithPointer
 * into a state owned by the caller.
 */
package app.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableWithPointer
import app.calligraphy.lightHorizontalDivider
import app.dashboard.ActionHandler

/**
 * Only searchKeywords is read here; the other states pass through to each item's ActionHandler.
 */
class DropdownMenuItemContent(
    private val searchKeywords: MutableState<List<String>>,
    private val edit: MutableState<TextFieldValue>,
    private val focusType: MutableIntState,
    private val focusRequester: MutableState<FocusRequester?>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        searchKeywords.value.let {
            // Each keyword becomes one item. remember(i) keeps its click handler stable across
            // recompositions and rebuilds it only when the index key changes.
            it.forEachIndexed { i, s ->
                DropdownMenuItem(
                    text = { Text(s) },
                    onClick = remember(i) { ActionHandler(i, edit, focusType, focusRequester, 3) }
                )
                // Dividers go only between items, so three keywords give two dividers and an empty
                // list draws nothing.
                if (i != searchKeywords.value.lastIndex) lightHorizontalDivider(5.dp)
            }
        }
    }
}

/**
 * The composed body of clickableWithColorState: while a press lasts pressedState holds
 * pressedValue, after it releasedValue.
 */
class ClickableWithColorModifier<T>(
    private val pressedState: MutableState<T>,
    private val releasedValue: T,
    private val pressedValue: T,
    private val onClick: () -> Unit
) {
    @Composable
    fun composedClickable(modifier: Modifier): Modifier {
        // Press values arrive as Any?, so the unchecked cast relies on them being of type T.
        // remember(pressedState) keeps one callback for each state object.
        @Suppress("UNCHECKED_CAST")
        val onPressChange: (Any?) -> Unit = remember(pressedState) {
            { value -> pressedState.value = value as T }
        }
        return modifier.clickableWithPointer(onPressChange, releasedValue, pressedValue, onClick)
    }
}
