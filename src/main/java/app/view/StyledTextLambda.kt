/*
 * Captures every argument of an annotated-text call and replays them to annotatedTextColorState
 * when invoked inside composition. The arguments include the text, a base color, an optional
 * overlay color, an optional click handler and the usual font, layout and overflow settings. The
 * values are fixed when the object is built, so different text or styling needs a new instance.
 */
package app.view

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

class StyledTextLambda(
    private val text: AnnotatedString,
    private val modifier: Modifier,
    private val color: Color,
    private val overlayColor: Color?,
    private val onClick: (() -> Unit)?,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val inlineContent: Map<String, InlineTextContent>,
    private val onTextLayout: ((TextLayoutResult) -> Unit)?,
    private val style: TextStyle,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position in the same order the constructor lists them.
        // Reordering either list would silently send neighbouring values of the same type, such as
        // fontSize, letterSpacing and lineHeight, to the wrong parameters.
        annotatedTextColorState(
            text,
            modifier,
            color,
            overlayColor,
            onClick,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            inlineContent,
            onTextLayout,
            style,
        )
    }
}
