package app.modifier

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** 固定宽度 */
fun Modifier.fixedWidth(width: Dp) = width(width)
