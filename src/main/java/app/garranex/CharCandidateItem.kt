/*
 * Draws one candidate in a lazy list: the instance holds the candidate list, the positions that
 * close a group and the shared index states, and invoke(index) draws the picture for
 * singles[index]. The selected look comes from comparing selectedIndex with the item's own index,
 * so a change to that state restyles every visible item. Taps pass the same states to
 * ClickActionLambda.
 */
package app.garranex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.account.isFree
import app.calligraphy.rememberAsyncImagePainter
import coil.compose.AsyncImagePainter
import singles.SingleFactory
import app.util.thumbnailUrl
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaSingle
import androidx.compose.foundation.shape.RoundedCornerShape
import com.galterel.shufa.ui.tool.JiziActivity

class CharCandidateItem(
    private val singles: List<LanrotiaSingle>,
    private val markedIndices: List<Int>,
    private val viewState: State<CharCandidateSet>,
    private val activity: JiziActivity,
    private val selectedIndex: MutableIntState,
    private val lastIndex: MutableIntState
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val single = singles[index]
        val mod = Modifier
            .wrapContentWidth().padding(horizontal = 6.dp).wrapContentWidth()
        Row(
            mod,
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            JiziActivity.getCandidateValue(viewState)
            // Local image file for matching singles, otherwise the remote thumbnail
            val data = if (SingleFactory.isLocal(single)) SingleFactory.toFile(single.chars.first()).absolutePath else single.orgThumbnailUrl ?: thumbnailUrl(single)
            val itemPainter = rememberAsyncImagePainter(data)
            // Every item is exactly 75dp tall. Only its width varies, so a strip of these stays in
            // one even line.
            val itemHeight = 75.dp
            val sizeModifier = Modifier.height(itemHeight)
            // While the painter is in Loading state, the item is a 75dp-high box at most 70dp
            // wide, filled with colorToken14, so it keeps its space until the picture arrives.
            // Once loaded, FillHeight scales the picture to 75dp high and the width follows its
            // aspect ratio. The selected index gets a 2dp red border, all others 0.5dp in
            // colorToken28. A single for which isFree() is true is blurred by 3dp.
            Image(
                painter = itemPainter,
                contentDescription = null,
                modifier = (if (itemPainter.state is AsyncImagePainter.State.Loading) sizeModifier
                    .widthIn(max = 70.dp)
                    .background(ThemeColors.colorToken14.value as Color)
                else sizeModifier.wrapContentWidth())
                    .clickable(onClick = ClickActionLambda(single, activity, index, selectedIndex, viewState, lastIndex))
                    .blur(if (single.isFree()) 3.dp else 0.dp)
                    .border(
                        if (selectedIndex.intValue == index) 2.dp else 0.5.dp,
                        if (selectedIndex.intValue == index) Color.Red else ThemeColors.getColorToken28(),
                        RoundedCornerShape(2.dp)
                    )
                    .clip(RoundedCornerShape(2.dp)),
                contentScale = ContentScale.FillHeight
            )
        }

        // Divider after marked positions
        if (index in markedIndices) {
            VerticalDivider(
                modifier = Modifier.height(20.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

}
