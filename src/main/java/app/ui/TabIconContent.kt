/*
 * Draws one tab icon in a Column, picking a resource painter when icon is an Int and a vector
 * image otherwise, tinted with tint and described by the localized label title. A selected item
 * animates: resource icons take extra padding from scaleState, while vector icons rotate by
 * rotationState. Calling invoke with a Composer and change mask runs the stored content.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.calligraphy.painterResource
import app.calligraphy.toLocalVariant
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * Arity 2 matches the (Composer, Int) signature that invoke accepts, so instances can be passed
 * wherever that function type is expected.
 */
class TabIconContent(
    val icon: Any,
    val iconSize: Float,
    val iconPadding: Float,
    val tint: Color,
    val label: TabBarItem,
    val selected: Boolean,
    val scaleState: State<Float>,
    val rotationState: State<Float>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The states are read inside this block, so their current values are taken each time the
     * content is composed.
     */
    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any icon that is not an Int is cast to ImageVector, so another type throws
            // ClassCastException during composition.
            when (icon) {
                is Int -> Image(
                    painterResource(icon),
                    toLocalVariant(label.title),
                    modifier = if (selected) {
                        // Extra padding is abs(value - 0.5) * 1.5 dp: a value of 0.8 gives 0.45 dp
                        // and 0.5 gives 0 dp, added after the fixed iconPadding.
                        val value = scaleState.value
                        // Extra padding follows the scale animation; none at 0 or 1
                        Modifier.size(iconSize.dp).padding(iconPadding.dp)
                            .padding(if (value == 1f || value == 0f) 0.0f.dp else (abs(value - 0.5f) * 1.5f).dp)
                    } else {
                        // Unselected resource icons ignore scaleState, keeping only the fixed size
                        // and padding.
                        Modifier.size(iconSize.dp).padding(iconPadding.dp)
                    },
                    colorFilter = ColorFilters.tint(tint)
                )

                else -> Image(
                    icon as ImageVector, toLocalVariant(label.title),
                    modifier = Modifier.size(iconSize.dp).padding(iconPadding.dp)
                        .rotate(if (selected) rotationState.value else 0f),
                    colorFilter = ColorFilters.tint(tint)
                )
            }
        }
    }

    // Composable lambdas compile to (Composer, Int) -> Unit
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
