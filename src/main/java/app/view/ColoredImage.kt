/*
 * Draws a Painter as an Image whose color filter sits in remembered state rather than coming
 * straight from the argument. When an overlay filter is given, a click modifier receives both
 * filters, that state and the click callback, so it can work on the filter the image draws with.
 */
package app.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.calligraphy.clickableWithColorState

@Composable
fun ColoredImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    overlayColorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = null,
) {
    // Remembered without keys, so the state starts from colorFilter on first composition only;
    // later changes to the colorFilter argument do not reset it.
    val rememberedColorFilter0 = remember {
        mutableStateOf<ColorFilter?>(colorFilter)
    }
    val rememberedColorFilter = rememberedColorFilter0
    // With no overlay filter, the caller's modifier is used alone and no click handling is added,
    // even when onClick is set.
    val finalModifier =
        if (overlayColorFilter != null) {
            // Keyed on onClick, so a new callback gives a new wrapper; a null onClick makes the
            // click do nothing.
            val clickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }
            Modifier.clickableWithColorState(
                colorFilter,
                overlayColorFilter,
                rememberedColorFilter,
                clickAction,
            ).then(modifier)
        }
        else modifier
    // Reading the state's value here means that any change to it recomposes the image with the new
    // filter.
    return Image(
        painter,
        contentDescription,
        finalModifier,
        alignment,
        contentScale,
        alpha,
        rememberedColorFilter.value,
    )
}
