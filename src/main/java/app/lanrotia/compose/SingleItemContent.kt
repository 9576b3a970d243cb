/*
 * Builds the content of one cell for a single item. SingleItemContent captures the view model and
 * the whole list, then returns a composable lambda that callers invoke with a cell width, an index
 * it ignores, and the item. The cell stacks the item's index number, an image loaded
 * asynchronously by Coil, and the item's display characters. Both texts are colored from the key
 * of the work the item belongs to. A click passes the item together with the full list to the view
 * model's showSingle.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.theme.TextDefaults
import app.lazy.LazyFactory
import app.account.LanrotiaTextKt.workOfSingle
import app.account.LanrotiaTextKt.displayChars
import coil.compose.rememberAsyncImagePainter
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel

/**
 * The lambda's second parameter is discarded; the number shown comes from the item's own index
 * field, not from its position in the caller's layout.
 */
fun SingleItemContent(
    viewModel: AllSingleViewModel,
    list: List<LanrotiaSingle>,
): @Composable (Dp, Int, LanrotiaSingle) -> Unit = { width, _, single ->
    Column(
        modifier = Modifier
            .width(width)
            .wrapContentHeight()
            .clickable(onClick = { SingleItemClickAction({ viewModel.showSingle(it, list) }, single, 0)() })
            .border(
                width = 0.5.dp,
                color = AppTheme.getImageBorder(MaterialTheme.colorScheme),
                shape = ItemCornerShape
            )
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The number is limited to one line with an ellipsis, so a long value cannot make this
        // cell taller than its neighbours.
        Text(
            text = single.index.toString(),
            color = LazyFactory.lazyColorCompat(
                LazyFactory.colorKeyOf(workOfSingle(single)),
                MaterialTheme.colorScheme.onSurfaceVariant
            ),
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextDefaults.bodyTextStyle,
        )

        // rememberAsyncImagePainter keeps the painter across recompositions for the same model, so
        // recomposing the cell does not restart the image load.
        val painter = rememberAsyncImagePainter(model = CoroutineUtils.imageUrlOf(single))

        verticalSpacer(height = 1.dp)

        // heightIn sets a minimum image height of the cell width minus 20.dp. For example, a
        // 100.dp cell reserves at least 80.dp of height, so the cell keeps its size while the
        // image is still loading.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipToBounds()
                .heightIn(min = width - 20.dp)
                .padding(vertical = 0.dp, horizontal = 2.dp)
        )

        verticalSpacer(height = 1.dp)

        // Uses the same work-based color key as the index but with onSurface as the base, and the
        // result is drawn at 80% alpha.
        Text(
            text = displayChars(single),
            color = LazyFactory.lazyColorCompat(
                LazyFactory.colorKeyOf(workOfSingle(single)),
                MaterialTheme.colorScheme.onSurface
            ).copy(alpha = 0.8f),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextDefaults.bodyTextStyle,
        )
    }
}
