/*
 * Draws a forward arrow icon inside a Row, with a tint that follows a shared boolean state, so
 * whoever owns that state controls the highlight.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

class ArrowIconContent(

  private val highlightState: MutableState<Boolean>,
) {



  @Composable
  fun RowScope.Content() {

    // Reading highlightState.value here makes the icon recompose when the flag changes: true uses
    // AppTheme's second brand colour, false uses the theme's onTertiaryContainer. The 1dp padding
    // inside the 22dp size leaves 20dp for the glyph, and no content description is given.
    Icon(
      Icons.AutoMirrored.Rounded.ArrowForward,
      null,
      Modifier
        .size(22.dp)
        .padding(1.dp),
      if(highlightState.value) AppTheme.getSecondBrand(MaterialTheme.colorScheme) else MaterialTheme.colorScheme.onTertiaryContainer
    )
  }
}
