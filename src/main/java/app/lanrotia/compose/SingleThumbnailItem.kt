/*
 * Renders one thumbnail in a horizontal lazy list of LanrotiaSingle entries, picked by the index
 * the list passes in. The image loads asynchronously from thumbnailUrl and is rotated by rotation
 * degrees. A tap writes the index into the shared selectedIndex state, which every item reads to
 * choose its border. Entries for which isFree holds are blurred. When the painter reports an
 * error, a fixed-width tinted box stands in for the image.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.account.LanrotiaTextKt.isFree
import app.util.thumbnailUrl
import app.calligraphy.isPainterError
import app.calligraphy.rememberAsyncImagePainter
import app.theme.TextDefaults
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

internal class SingleThumbnailItem(
    private val items: List<LanrotiaSingle>,
    private val wrapWidth: Boolean,
    private val rotation: Int,
    private val activity: SingleActivity,
    private val selectedIndex: MutableIntState,
) : @Composable
            (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, item: Int) {
        // item must lie within items' indices, or the list lookup throws
        // IndexOutOfBoundsException.
        val single = (items[item])
        val modifier = (
                Modifier.padding(
                    start = if (item == 0) {
                        5.dp
                    } else {
                        0.dp
                    },
                    end = if (item == items.lastIndex) {
                        5.dp
                    } else {
                        0.dp
                    },
                ).height(60.dp)
                .padding(horizontal = 5.dp)
        )
        // With wrapWidth the row takes the image's natural width; otherwise the row is capped at
        // 60 dp, the same as its height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = if (wrapWidth) modifier.wrapContentWidth() else modifier.widthIn(
                max = 60.dp,
            ),
        ) {
            val p = rememberAsyncImagePainter((thumbnailUrl(single)))
            // Rotation comes first in the modifier chain, so the size, border and clip after it
            // turn together with the image.
            val m = (Modifier.rotate(rotation.toFloat()))
            Image(
                p,
                null,
                contentScale = ContentScale.FillHeight,
                modifier = (
                        (
                                if (isPainterError(p)) {
                                    // After a load error, a fixed 60 dp width and the colour token
                                    // 02 background keep a visible placeholder box in the slot.
                                    m.width(
                                        60.dp,
                                    ).background(
                                        ThemeColors.getColorToken02(),
                                    )
                                } else {
                                    // FillHeight scaling with fillMaxHeight makes the image as
                                    // tall as the 60 dp row, and wrapContentWidth lets its width
                                    // follow the image's aspect ratio.
                                    m.wrapContentWidth().fillMaxHeight()
                                }
                                )
                            .clickable {
                                // A tap stores this index in selectedIndex, and items reading that
                                // state recompose. The border below then gives the selected item a
                                // 1.5 dp red outline and every other item 0.5 dp in colour token
                                // 01. For example, with selectedIndex 3, only item 3 is drawn red.
                                selectedIndex.value = (item)
                            }
                            .blur(
                                if (isFree(single)) {
                                    // Free entries are blurred by the medium spacing value used as
                                    // a radius; all others use 0 dp, which means no blur.
                                    TextDefaults.spacingMedium
                                } else {
                                    0.dp
                                },
                            )
                            .border(
                                (
                                        if (selectedIndex.intValue == item) (
                                                1.5f
                                                ).dp
                                        else (
                                                0.5f
                                                ).dp
                                        ),
                                if (selectedIndex.intValue == item) (
                                        Color.Red
                                        ) else (
                                        ThemeColors.getColorToken01()
                                        ),
                                ((SingleActivity.cornerShape)),
                            )
                            .clip(SingleActivity.cornerShape)
                            .clipToBounds()
                        ),
            )
        }
    }

}
