/*
 * Builds a horizontally scrolling strip with a centroid toggle first, followed by one thumbnail
 * for each BitmapFilter, drawn from bitmaps the view model already holds. The shared selectedStyle
 * state decides which thumbnail gets the thicker highlighted border. Tapping a thumbnail writes
 * its filter back to that state, which recomposes the strip and any other reader of it. Images
 * load through Coil with crossfade and are filled into a 50 dp square.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.dashboard.CharTables
import app.account.BitmapFilter
import app.lanrotia.compose.toggleCentroidMi
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.galterel.shufa.model.BaseDrawViewModel

internal class StyleMenuContent(
    val scrollState: ScrollState,
    val viewModel: BaseDrawViewModel,
    val selectedStyle: MutableState<BitmapFilter>,
    val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Modifier order matters here. The background comes before the end padding and the
        // vertical padding, so the colored area also covers both paddings.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .background(color = ThemeColors.colorToken10.value as Color)
                .padding(end = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Placed ahead of the loop, so the toggle always appears as the strip's first item.
            toggleCentroidMi(
                modifier = 10.dp,
                unitValue = 50.dp,
                isSelected = viewModel.centroid,
                onToggle = CharTables.unitValue
            )
            for (filter in BitmapFilter.entries) {
                // Every filter needs a bitmap in lazyHolder before this strip composes, because a
                // missing key makes the !! throw.
                val bitmap = viewModel.lazyHolder.value[filter]!!
                // For example, when selectedStyle holds the second filter, that image gets a 2 dp
                // border in colorToken08 and every other image gets a 1 dp border in colorToken01.
                val isSelected = selectedStyle.value == filter
                // clip comes before border, so the image is cut to the medium shape and the border
                // is drawn along that same outline.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(context)
                            .data(bitmap)
                            .crossfade(true)
                            .scale(Scale.FILL)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(50.dp)
                        .clip(shape = MaterialTheme.shapes.medium)
                        .border(
                            if (isSelected) 2.dp else 1.dp,
                            if (isSelected) ThemeColors.colorToken08.value as Color else ThemeColors.colorToken01.value as Color,
                            MaterialTheme.shapes.medium
                        )
                        .clickable(onClick = { selectedStyle.value = filter }),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
