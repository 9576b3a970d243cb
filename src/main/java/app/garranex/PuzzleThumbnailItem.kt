/*
 * Draws one puzzle thumbnail inside a lazy list, loading the image from the thumbnail URL of the
 * item at the given index. The image is 40dp high with its width following the picture. It is
 * scaled to fill that height and clipped to its bounds.
 */
package app.garranex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.calligraphy.rememberAsyncImagePainter
import coil.compose.AsyncImagePainter
import com.google.accompanist.placeholder.placeholder
import com.galterel.shufa.ui.tool.PuzzleItem
import app.theme.AppTheme

internal class PuzzleThumbnailItem(
    private val items: List<PuzzleItem>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this access throws.
        val puzzle = items[index]
        val painter = rememberAsyncImagePainter(puzzle.thumbnailUrl)
        // While the painter's state is anything other than Success (loading, empty or error), a
        // rectangle in the theme's image-border colour covers the image. The rectangle goes away
        // once loading succeeds, so a failed load leaves it showing.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 2.5.dp, vertical = 0.dp)
                .height(40.dp)
                .placeholder(
                    visible = painter.state !is AsyncImagePainter.State.Success,
                    color = AppTheme.getImageBorder(MaterialTheme.colorScheme),
                    shape = RectangleShape
                )
                .wrapContentWidth()
                .clipToBounds(),
            contentScale = ContentScale.FillHeight
        )
    }
}
