package widget

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.account.CalligraphyStyle

/** The title of a group of works, whatever it is grouped by. */
fun categoryName(category: Any) = (category as? CalligraphyStyle)?.displayName ?: category.toString()

fun Modifier.withShape(shape: Shape) = clip(shape)
