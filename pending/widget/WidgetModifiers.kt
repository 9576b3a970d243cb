package widget

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.lanrotia.compose.toDisplayName

/** The title of a group of works, whatever it is grouped by. */
fun categoryName(category: Any) = category.toDisplayName()

fun Modifier.withShape(shape: Shape) = clip(shape)
