package app.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.calligraphy.clickableWithColorState

/** A clickable text in [normalColor], in [activeColor] while it is pressed. */
@Composable
fun textColorState(text: String, activeColor: Color, normalColor: Color, onClick: () -> Unit) {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    Text(
        text = text,
        color = if (pressed) activeColor else normalColor,
        modifier = Modifier.clickable(interactionSource = source, indication = null, onClick = onClick),
    )
}

/**
 * A styled text in [color] that shows [overlayColor] while it is pressed and runs [onClick] on
 * release, as ColoredImage tints its image; without an overlay colour it takes no touches.
 */
@Composable
fun annotatedTextColorState(
    text: AnnotatedString,
    modifier: Modifier,
    color: Color,
    overlayColor: Color?,
    onClick: (() -> Unit)?,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle,
) {
    val colorState = remember { mutableStateOf(color) }
    val pressModifier = if (overlayColor != null) {
        Modifier.clickableWithColorState(color, overlayColor, colorState, remember(onClick) { { onClick?.invoke() } }).then(modifier)
    } else modifier
    Text(
        text, pressModifier, colorState.value, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        inlineContent = inlineContent, onTextLayout = onTextLayout ?: {}, style = style,
    )
}
