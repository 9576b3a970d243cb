/*
 * Stores every ColoredImage argument and passes them on unchanged when invoked, so a clickable
 * image can be handed around as a plain composable lambda.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class ImageLambda(
    val painter: Painter,
    val contentDescription: String,
    val modifier: Modifier,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val overlayFilter: ColorFilter?,
    val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // overlayFilter goes to the overlayColorFilter parameter; both filters may be null.
        ColoredImage(painter = painter ,contentDescription = contentDescription ,modifier = modifier ,alignment = alignment ,contentScale = contentScale ,alpha = alpha ,colorFilter = colorFilter ,overlayColorFilter = overlayFilter ,onClick = onClick,)
    }
}
