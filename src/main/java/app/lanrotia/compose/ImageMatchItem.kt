/*
 * Renders one search-result row with a 40dp thumbnail of the matched image, an excerpt of the
 * image's text with the keyword marked in red, and a divider unless the row is last. The excerpt
 * comes from the first text variant that contains the keyword. It is cut by scanning back from the
 * keyword to a boundary and forward to the second punctuation run or to a sentence end. Tapping
 * the row opens the work through LanrotiaContentHost.
 */
package app.lanrotia.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ImageQuality
import app.calligraphy.annotatedHtml
import app.calligraphy.isPainterError
import app.calligraphy.lightHorizontalDivider
import coil.compose.rememberAsyncImagePainter
import app.calligraphy.CjkUtil
import app.calligraphy.PunctuationChars
import app.util.imageUrl as coerceThumbnail
import lanrotia.LanrotiaImageMatch
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaImage

/**
 * index selects both this row's entry in searchResult.images and whether a divider follows, so it
 * must be a valid index into that list.
 */
class ImageMatchItem(
    private val index: Int,
    private val searchResult: LanrotiaImageMatch,
    private val image: LanrotiaImage
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // The context is captured during composition so that the click lambda can use it later to
        // open the activity.
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .height(80.dp)
                .clickable(onClick = { LanrotiaContentHost.openWorkActivity(context, image) })
                .padding(horizontal = 8.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val imageModel = coerceThumbnail(image, ImageQuality.JpgCompressedThumbnail)
            val imagePainter = rememberAsyncImagePainter(model = imageModel)
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(40.dp)
                    .let {
                        // While loading has failed, a rounded colored box fills the 40dp slot
                        // instead of leaving it empty.
                        if (imagePainter.isPainterError) it.background(
                            ThemeColors.getColorToken02(),
                            RoundedCornerShape(3.dp)
                        ) else it
                    },
                contentScale = ContentScale.FillHeight
            )
            horizontalSpacer(8.dp)
            // This throws if index is outside the bounds of images.
            val resultImage = searchResult.images[index]
            val ellipsisText = "..."
            val keyword = searchResult.keyword
            // If no variant contains the keyword, matchText stays empty and the row shows blank
            // text.
            var matchText = ""
            var boundaryCount = 0
            // The order sets priority: first the Chinese text (treated as blank when null), then
            // text, then textCht. The first variant that contains the keyword wins.
            for (text in listOfNotNull(resultImage.chineseText() ?: "", resultImage.text, resultImage.textCht)) {
                if (!text.contains(keyword)) continue
                val chineseText = text.trim()
                val start = chineseText.indexOf(keyword)
                // Walk back to the second non-Chinese char or a sentence end before the keyword
                var from = start
                // The scan starts on the keyword's first char, so a non-Chinese first char already
                // counts as a boundary. For example, in "ab甲乙" with keyword "乙" (start 3), the
                // scan passes 乙 and 甲, then counts "b" and "a", which gives from 1 (assuming "b"
                // is not a sentence end).
                while (true) {
                    // Running off the front of the text without finding a boundary starts the
                    // excerpt at index 0.
                    if (-1 >= from) {
                        from = 0
                        break
                    }
                    val ch = chineseText[from]
                    if (!CjkUtil.isChineseChar(ch)) {
                        if (++boundaryCount == 2) {
                            from++
                            break
                        }
                        // A sentence end before the keyword stops the scan at the first boundary,
                        // so the excerpt starts right after it.
                        if (ch in PunctuationChars.getSentenceEnds()) {
                            from++
                            break
                        }
                    }
                    from--
                }
                // Skips non-Chinese chars left between from and the keyword so the excerpt opens
                // on a Chinese char. In the example above, from moves from 1 to 2, the index of 甲.
                for (i in from until start) {
                    if (CjkUtil.isChineseChar(chineseText[i])) {
                        from = i
                        break
                    }
                }
                // Walk forward to the second punctuation run or a sentence end after the keyword
                var end = start + keyword.length
                var position = start + keyword.length
                // previous starts as a Chinese char, so a punctuation mark directly after the
                // keyword opens a new run.
                var previous = '\u4e00'
                var punctuationCount = 0
                while (position < chineseText.length) {
                    val ch = chineseText[position]
                    val punctuations = PunctuationChars.getPunctuations()
                    // Consecutive punctuation marks form one run, and only the run's first mark is
                    // counted.
                    if (ch in punctuations && previous !in punctuations) {
                        if (++punctuationCount == 2) {
                            end = position
                            break
                        }
                        if (ch in PunctuationChars.getSentenceEnds()) {
                            end = position
                            break
                        }
                    }
                    position++
                    previous = ch
                }
                // Include the stopping char; when no stop is found end can reach length + 1, and
                // the excerpt then runs to the text end with no char swapped.
                end++
                try {
                    // If no stop is found, end stays at the keyword's end, so after the increment
                    // the excerpt runs one char past the keyword. For example, a keyword at 3..4
                    // gives end 6.
                    var excerpt = chineseText.substring(from, minOf(end, chineseText.length))
                    // When end lies within the text, the last char is replaced by the ellipsis
                    // unless it is in the pause map.
                    if (end <= chineseText.length && excerpt.last() !in PunctuationChars.getPauseMap()) {
                        excerpt = excerpt.dropLast(1) + ellipsisText
                    }
                    // Every occurrence of the keyword is wrapped in a red font tag, which
                    // annotatedHtml renders.
                    matchText = if (excerpt.contains(keyword)) {
                        excerpt.replace(keyword, "<font color='#FF0000'>" + keyword + "</font>")
                    } else {
                        excerpt
                    }
                    break
                } catch (e: Exception) {
                    // Any exception while slicing is printed and ends the search, leaving
                    // matchText empty.
                    e.printStackTrace()
                    break
                }
            }
            // weight(1f) gives the excerpt the row space left after the image and spacer, and
            // overflow is cut with an ellipsis.
            Text(
                text = annotatedHtml(15.sp, matchText),
                modifier = Modifier.weight(1f),
                fontSize = 15.sp, overflow = TextOverflow.Ellipsis
            )
        }
        // This compares against lastIndex so that no divider follows the final result.
        if (index != searchResult.images.lastIndex) lightHorizontalDivider(10.dp)
    }
}
