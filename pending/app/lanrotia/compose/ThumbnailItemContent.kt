/*
 * Renders one entry of a lazy row of character thumbnails: the character's bitmap in a frame, with
 * its label stacked vertically beside it, followed by a 10dp spacer. The bitmap comes from the
 * view model's per-character state. Selection is decided by comparing the character with a shared
 * selected value, and it switches the border widths and colours. A click on the row passes the
 * character, view model, context and selected-index state to TabItemIconContent.
 */
package app.lanrotia.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.clickableSimple
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.vision.ProcessorOptions
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

/**
 * A composable function object that receives the item scope; every look and state input is fixed
 * at construction.
 */
internal class ThumbnailItemContent(private val viewModel: AnalyzeViewModel, private val character: ProcessorOptions, private val selectedState: MutableState<ProcessorOptions>, private val context: Context, private val selectedIndexState: MutableIntState, private val selectedBorderColor: Color, private val borderColor: Color, private val borderShape: RoundedCornerShape) : @Composable ((LazyItemScope) -> Unit) {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            // The map must already hold an entry for this character, or the !! throws; that
            // entry's value may still be null.
            val bitmap = viewModel.bitmaps[character]!!.value
            // With no bitmap nothing is emitted, not even the trailing spacer, so the item takes
            // no width until a bitmap arrives.
            bitmap?.let { bmp ->

                val isSelected = character == selectedState.value

                Row(
                    modifier = Modifier.clickableSimple(TabItemIconContent(character, viewModel, context, selectedIndexState, 2)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Modifiers apply from the outside in. The shaped outer border (3dp when
                    // selected, 2dp otherwise) surrounds a 2dp inset, and inside it the background
                    // and a square 1dp accent or outline border frame the bitmap. zIndex 1 keeps
                    // the image beneath the label.
                    Image(
                        modifier = Modifier
                            .height(80.dp)
                            .wrapContentWidth()
                            .border(
                                width = if (isSelected) 3.dp else 2.dp,
                                color = if (isSelected) selectedBorderColor else borderColor,
                                shape = borderShape
                            )
                            .padding(2.dp) // 内边距
                            .background(if (isSelected) selectedBorderColor else borderColor)
                            .border(1.dp, if (isSelected) ThemeColors.accentColor else ThemeColors.outlineColor)
                            .zIndex(1f),
                        bitmap = bmp.asImageBitmap(),
                        contentDescription = null,
                    )

                    // Puts each character on its own line so the label reads vertically; a label
                    // AB becomes A, a newline, then B.
                    val label = character.label.toCharArray().joinToString("\n")

                    // The label is shifted 1dp left to overlap the image's edge and drawn at
                    // zIndex 2 so it sits on top. Only its right corners are rounded, so the tab,
                    // in the outer border's colour, looks joined to the frame.
                    Text(
                        text = label,
                        modifier = Modifier
                            .offset((-1).dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 3.dp,
                                    bottomEnd = 3.dp,
                                    bottomStart = 0.dp,
                                )
                            )
                            .background(if (isSelected) selectedBorderColor else borderColor)
                            .padding(start = 2.dp, end = 3.dp)
                            .padding(vertical = 2.dp)
                            .zIndex(2f),
                        fontSize = 10.sp,
                        lineHeight = 12.2.sp,
                        style = TextDefaults.bodyTextStyle,
                        color = if (isSelected) ThemeColors.accentColor else ThemeColors.secondaryTextColor
                    )

                }

                // This sits outside the Row, so the gap follows every thumbnail that has a bitmap.
                horizontalSpacer(10.dp)
            }
        }
    }
}
