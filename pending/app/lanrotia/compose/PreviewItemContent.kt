/*
 * Draws one page thumbnail in a horizontal preview list. Each item is a column filling the
 * parent's height, holding a bordered box with an asynchronously loaded compressed thumbnail and,
 * on the selected page, a numbered badge. Every item reads the shared selectedIndex during
 * composition, so changing it restyles the border and moves the badge. A click passes the item's
 * index, the activity and both index states to ClickActionRunnable with mode 2. While
 * previewVisible is true, each item whose image has not failed launches an AutoScrollToItem effect
 * keyed on listState.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.ui.lanrotia.WorkActivity
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.account.ImageQuality
import app.request.imageSource
import app.view.coilImageRequest
import app.calligraphy.isPainterError
import app.ui.ClickActionRunnable

/**
 * The images list is indexed directly by the list position, and maxWidth is a plain float turned
 * into dp that caps the width of both the column and the image box.
 */
internal class PreviewItemContent(
    private val images: List<LanrotiaImage>,
    private val maxWidth: Float,
    private val selectedIndex: MutableIntState,
    private val activity: WorkActivity,
    private val listState: LazyListState,
    private val previewVisible: MutableState<Boolean>,
    private val clickedIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        i: Int,
    ) {
        // This throws if i is outside images, so the item count given to the lazy list must not
        // exceed images.size.
        val item = images[i]
        val roundedCornerShape = RoundedCornerShape(5.dp)
        // fillParentMaxHeight is only available on LazyItemScope, so the chain starts inside
        // with(lazyItemScope). The padding comes after the width cap, so the 2 dp side padding
        // sits inside the maxWidth bound rather than adding to it.
        val modifier = with(lazyItemScope) {
            Modifier
                .wrapContentWidth()
                .widthIn(max = maxWidth.dp)
                .fillParentMaxHeight()
        }
            .padding(vertical = 10.dp)
            .padding(horizontal = 2.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The selected page gets a thick border in the error color, and every other page gets
            // a thin, faded onSurface outline.
            val dp = if (i == selectedIndex.intValue) 3.dp else 0.5.dp
            val onSurface = if (i == selectedIndex.intValue) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f)
            }
            // weight(1f) gives the box all the column height left after padding, because it is the
            // column's only child.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth()
                    .widthIn(max = maxWidth.dp)
                    .border(
                        width = dp,
                        color = onSurface,
                        shape = roundedCornerShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The request asks imageSource for the JpgCompressedThumbnail variant of this
                // item, not the full image.
                val requestBuilder = coilImageRequest(
                    path = imageSource(
                        image = item,
                        quality = ImageQuality.JpgCompressedThumbnail
                    )
                )
                // requestBuilder.allowHardware is cleared before build() builds the request, so it
                // must stay ahead of that call.
                requestBuilder.allowHardware = false
                val painter = rememberAsyncImagePainter(
                    model = requestBuilder.build()
                )
                val modifier3 = Modifier
                    .fillMaxHeight()
                val modifier4: Modifier
                // If loading failed, the image becomes a strip at most 40 dp wide, filled with a
                // token color in the same rounded shape, so a broken page still takes up space.
                if (isPainterError(painter)) {
                    modifier4 = modifier3
                        .widthIn(max = 40.dp)
                        .background(
                            color = ThemeColors.colorToken02,
                            shape = roundedCornerShape
                        )
                } else {
                    // The scroll effect is launched only while the preview is visible and the
                    // image has not failed.
                    if (previewVisible.value) {
                        // Keyed on listState so recomposition reuses one block and one launch.
                        val scrollBlock = remember(listState) {
                            AutoScrollToItem(
                                listState = listState,
                                selectedIndex = selectedIndex,
                                uiScopeHolder = null
                            )
                        }
                        // Launched as an effect of this item, so the scroll is cancelled when
                        // this item leaves composition.
                        LaunchedEffect(listState, block = scrollBlock)
                    }
                    // A loading or loaded image takes its natural width at the full height.
                    modifier4 = modifier3.wrapContentWidth()
                }
                // ContentScale.FillHeight scales the image to the box height, and clip rounds the
                // drawn corners to match the border shape.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = modifier4
                        .clickable(
                            onClick = ClickActionRunnable(
                                index = i,
                                activity = activity,
                                clickedIndex = clickedIndex,
                                selectedIndex = selectedIndex,
                                mode = 2
                            )
                        )
                        .clip(roundedCornerShape),
                    contentScale = ContentScale.FillHeight
                )
                // Badge on the selected page with its number counted from the end of the list
                if (i == selectedIndex.intValue) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.error.copy(alpha = 0.75f),
                                shape = CircleShape
                            )
                            .wrapContentSize()
                            .defaultMinSize(24.dp, 24.dp)
                            .padding(horizontal = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Counted over activity.images, not this class's images. For example, with
                        // 10 entries (lastIndex 9), selectedIndex 0 shows 10 and selectedIndex 9
                        // shows 1.
                        Text(
                            text = (activity.images.lastIndex - selectedIndex.intValue + 1).toString(),
                            color = MaterialTheme.colorScheme.surface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            style = TextDefaults.bodyTextStyle
                        )
                    }
                }
            }
        }
    }
}
