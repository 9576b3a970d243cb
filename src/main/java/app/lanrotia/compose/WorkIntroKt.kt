/*
 * Provides two small Compose building blocks: a row pairing a white label chip with selectable
 * text, and a compact themed button. Both take their shape from MaterialTheme.shapes.medium, so
 * changing that shape restyles the chip and the button together.
 */
package app.lanrotia.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme as BrandColors
import app.theme.TextDefaults

/**
 * Lays out a label chip followed by the caller's text; itemTextSize affects only the text, while
 * the chip stays at 13.sp.
 */
@Composable
fun ItemView(itemText: String, text: CharSequence, itemTextSize: TextUnit = 17.sp) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The chip color comes from getThirdBrand for the current color scheme, so it follows
        // theme changes on recomposition.
        val backgroundColor = BrandColors.getThirdBrand(MaterialTheme.colorScheme)
        // Background is applied before padding, so the colored shape includes the 6dp by 2.5dp
        // spacing around the label.
        Text(text = itemText,
            modifier = Modifier
                .wrapContentSize()
                .background(backgroundColor, MaterialTheme.shapes.medium)
                .padding(horizontal = 6.dp, vertical = 2.5.dp),
            style = TextDefaults.bodyTextStyle,
            fontSize = 13.sp,
            color = Color.White,
            letterSpacing = 1.sp)
        horizontalSpacer(width = 10.dp)
        // ItemTextContent returns a composable that is invoked at once with the Row scope and
        // 0.dp; SelectionContainer makes only this text selectable, not the chip.
        SelectionContainer { ItemTextContent(text, this@Row, 0.dp, itemTextSize)() }
    }
}

@Composable
fun ViewButton(onClick: () -> Unit = {}) {
    // Wrapper lambda is recreated only when onClick changes
    val clickHandler = remember(onClick) { { onClick() } }
    // Small minimum sizes and the 6dp by 2dp content padding let the button shrink close to its
    // content.
    Button(onClick = clickHandler,
        modifier = Modifier
            .wrapContentHeight()
            .heightIn(min = 20.dp)
            .widthIn(min = 30.dp),
        shape = MaterialTheme.shapes.medium,
        contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
        content = { ViewButtonContent2() })
}
