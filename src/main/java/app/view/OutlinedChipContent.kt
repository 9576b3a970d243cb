/*
 * Stores every NavigationRowAuto argument in read-only fields, so the row can be passed as a
 * composable lambda and invoked once composed.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * Wraps NavigationRowAuto as a composable lambda. Unlike ChipContent it takes no letter spacing, so
 * spacing is left to NavigationRowAuto.
 */
internal class OutlinedChipContent(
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
    private val startActions: @Composable () -> Unit,
    private val endActions: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each invocation forwards the stored values unchanged and derives nothing. New titles,
        // colors or callbacks need a new instance. The start and end action slots are passed on
        // uncomposed.
        NavigationRowAuto(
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
            startActions = startActions,
            endActions = endActions,
        )
    }
}
