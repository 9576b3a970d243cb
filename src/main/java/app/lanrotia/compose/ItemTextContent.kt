/*
 * Draws one baseline-aligned line of body text in a Row. It uses topPadding as top padding and the
 * second brand color of the current Material color scheme. The value in color is passed as the
 * font size.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.theme.AppTheme as BrandColors
import app.theme.TextDefaults

class ItemTextContent(
    val text: CharSequence,
    val scope: RowScope,
    val topPadding: Dp,
    val color: TextUnit
) {
    @Composable
    operator fun invoke() {
        // An AnnotatedString goes to the Text overload that keeps its styled spans; any other
        // CharSequence is turned into a plain String in the else branch, dropping any spans it
        // had.
        if (text is AnnotatedString) {
            // alignByBaseline is a RowScope member, so it can only be called inside with(scope),
            // where it lines this text up with the baselines of its sibling items.
            with(scope) {
                Text(
                    text = text, modifier = Modifier
                        .alignByBaseline()
                        .padding(top = topPadding),
                    color = BrandColors.getSecondBrand(MaterialTheme.colorScheme),
                    fontSize = color,
                    style = TextDefaults.bodyTextStyle
                )
            }
        } else {
            val text = text.toString()
            with(scope) {
                Text(
                    text = text, modifier = Modifier
                        .alignByBaseline()
                        .padding(top = topPadding),
                    color = BrandColors.getSecondBrand(MaterialTheme.colorScheme),
                    fontSize = color,
                    style = TextDefaults.bodyTextStyle
                )
            }
        }
    }
}
