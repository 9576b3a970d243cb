package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Wraps NavigationRow as a reusable composable lambda, passing every setting through unchanged. A
 * null fontSize is forwarded as is, leaving the choice to NavigationRow.
 */
internal class ChipContent(
    private val modifier: Modifier,
    private val text: CharSequence,
    private val textColor: Color,
    private val backgroundColor: Color,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val fontWeight: FontWeight,
    private val letterSpacing: Float,
    private val fontSize: TextUnit?,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NavigationRow(
            modifier = modifier,
            text = text,
            textColor = textColor,
            backgroundColor = backgroundColor,
            onClick = onClick,
            enabled = enabled,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            fontSize = fontSize,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
        )
    }
}
