/*
 * Composes the UI for single-character images: a fixed-width result cell, a preview page and a
 * prompt that opens the VIP page. The cell stacks an optional label, a clickable image and a name
 * line. The preview layers a PhotoView, a page counter and a caption in one Box. Both read
 * isFree(): the cell blurs its image by TextDefaults.spacingNone and the preview adds
 * VipToHDSingle. Each caption gets its colour from LazyFactory.tintColor, using the work's seal
 * token with a theme colour as fallback.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.BitmapFilter
import app.account.bookTitle
import app.account.displayChars
import app.account.isFree
import app.account.workOfSingle
import app.calligraphy.UiHelper.openVipPage
import app.calligraphy.annotatedHtml
import app.calligraphy.rememberAsyncImagePainter
import app.search.SearchOrder
import app.theme.AppTheme
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.util.LazyFactory
import app.helpers.LocaleText
import app.util.imageModel
import app.util.sealRedTintTokenIndex
import app.view.PhotoView
import app.vision.AnalyzeState
import com.galterel.shufa.data.LanrotiaSingle

/**
 * Used for the border drawn around each result image.
 */
val ItemCornerShape = RoundedCornerShape(5.dp)

/**
 * Fixes each result cell's width; the image fills it, and both text lines are cut with an ellipsis
 * to fit it.
 */
val ItemWidth = 80.dp


@Composable
fun SearchResultSingleItem(
    single: LanrotiaSingle,
    order: SearchOrder,
    showBookName: Boolean,
    onClickSingle: (single: LanrotiaSingle) -> Unit,
) {
    // The value is whatever isFree() returns, and it drives the blur radius further down.
    val isVIP = single.isFree()
    Column(
        modifier = Modifier
            .width(ItemWidth)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showBookName) {
            // When labelOf returns null, no label row is drawn, so the cell is shorter.
            order.labelOf(single)?.let {
                Text(
                    text = annotatedHtml(10.sp, it),
                    color = LazyFactory.tintColor(
                        seal = single.workOfSingle().sealRedTintTokenIndex,
                        default = MaterialTheme.colorScheme.onSurfaceVariant
                    ),
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
        // A true isFree() gives a blur radius of TextDefaults.spacingNone; otherwise the radius is
        // 0.dp.
        val flur = if (isVIP) TextDefaults.spacingNone else 0.dp
        // Modifier order matters here: clickable and border come before padding, so the tap area
        // and border cover the whole cell including the 4dp inset. The blur after padding acts
        // only on the image inside it. heightIn keeps the cell at least 75dp tall whatever size
        // the image reports.
        Image(
            painter = rememberAsyncImagePainter(model = single.imageModel()),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = 75.dp)
                .clickable(
                    onClick = { onClickSingle(single) }
                )
                .border(
                    0.5.dp,
                    AppTheme.getImageBorder(MaterialTheme.colorScheme),
                    shape = ItemCornerShape
                )
                .padding(4.dp)
                .blur(flur)
                .clipToBounds()
        )
        // The first two orders label the item by its work, the others by its characters
        val annotatedName = when (order.ordinal) {
            // The choice rests on declaration order in SearchOrder, so reordering its entries
            // changes which label a given order gets.
            0, 1 -> single.workOfSingle().chineseName()
            else -> single.displayChars()
        }
        Text(
            text = annotatedHtml(12.sp, annotatedName),
            color = LazyFactory.tintColor(
                seal = single.workOfSingle().sealRedTintTokenIndex,
                default = MaterialTheme.colorScheme.onSurface
            ).copy(alpha = 0.8F),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

/**
 * pageIndex is zero-based for display, so pageIndex 0 with pageSize 12 shows "1/12"; itemIndex is
 * passed to PhotoView on its own.
 */
@Composable
fun SinglePreviewItem(
    single: LanrotiaSingle,
    itemIndex: Int,
    typeState: MutableState<BitmapFilter>,
    pageIndex: Int,
    pageSize: Int,
    seal: Size,
    onClickOutside: () -> Unit,
    onClickImage: (single: LanrotiaSingle) -> Unit,
) {
    val work = single.workOfSingle()

    Box(contentAlignment = Alignment.Center) {
        // Recreate the photo view when the filter or the reload key changes
        key(typeState.value, AnalyzeState.reloadKey.value) {
            // The same typeState.value serves as key and as bmFilter, so each new filter reaches a
            // freshly created PhotoView.
            PhotoView(
                single = single,
                itemIndex = itemIndex,
                onClickImage = { onClickImage(single) },
                onClickOutside = onClickOutside,
                bmFilter = typeState.value,
                seal = seal
            )
        }
        Text(
            text = "${pageIndex + 1}/$pageSize",
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .padding(
                    top = 20.dp
                ),
            color = Color.White
        )
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The prompt sits above the caption inside the bottom column.
            if (single.isFree()) VipToHDSingle()
            // The characters are wrapped in big tags before annotatedHtml renders them, followed
            // by the book title; white is the fallback tint.
            Text(
                text = annotatedHtml(15.sp, "<big>${single.displayChars()}</big> ${work.bookTitle}"),
                color = LazyFactory.tintColor(
                    seal = work.sealRedTintTokenIndex,
                    default = Color.White
                ),
                fontSize = 15.sp,
                modifier = Modifier.padding(bottom = 15.dp)
            )
        }
    }
}

/**
 * Clickable bordered prompt that opens the VIP page, with its text chosen by LocaleText.pick from
 * the two given strings.
 */
@Composable
fun VipToHDSingle() {
    // Read during composition because the click lambda runs outside it and openVipPage needs a
    // Context.
    val context = LocalContext.current

    // clickable comes before padding and border, so the tap area includes the 3dp bottom padding
    // while the border is drawn inside it.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .clickable(
                onClick = { openVipPage(context) }
            )
            .padding(bottom = 3.dp)
            .border(
                width = 0.3.dp,
                color = ThemeColors.colorToken04.value as Color,
                shape = RoundedCornerShape(5.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = LocaleText.pick("开通VIP查看高清单字", "開通VIP查看高清單字"),
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(vertical = 5.dp),
            color = ThemeColors.colorToken04.value as Color,
            fontSize = 12.sp,
            style = TextDefaults.bodyTextStyle
        )
    }
}
