/*
 * Stores every NavigationRow argument in a field, so the row can be passed around as a plain
 * composable lambda and drawn later. Each invocation makes one NavigationRow call with the stored
 * values.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Wraps NavigationRow as a reusable composable lambda, passing every setting through unchanged. A
 * null letterSpacing is forwarded as is, leaving the choice to NavigationRow.
 */
internal class ChipContent(
    private val modifier: Modifier,
    private val title: CharSequence,
    private val containerColor: Color,
    private val contentColor: Color,
    private val onBackClicked: () -> Unit,
    private val showBack: Boolean,
    private val startPadding: Dp,
    private val endPadding: Dp,
    private val fontWeight: FontWeight,
    private val height: Dp,
    private val letterSpacing: TextUnit?,
    private val startActions: @Composable () -> Unit,
    private val endActions: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is remembered or derived here, and every field is read-only. To show a different
        // title, colors or callbacks, callers must build a new ChipContent. The start and end
        // action slots are handed to NavigationRow without being composed here.
        NavigationRow(
            modifier = modifier,
            title = title,
            containerColor = containerColor,
            contentColor = contentColor,
            onBackClicked = onBackClicked,
            showBack = showBack,
            startPadding = startPadding,
            endPadding = endPadding,
            fontWeight = fontWeight,
            height = height,
            letterSpacing = letterSpacing,
            startActions = startActions,
            endActions = endActions,
        )
    }
}
