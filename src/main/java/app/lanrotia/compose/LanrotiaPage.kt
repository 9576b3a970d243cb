/*
 * Builds the Compose views that show works: cover thumbnails, authenticity badges, square grid
 * tiles, collapsible group headers and a dimmed overlay listing one collection of works.
 * lanrotiaImage is the shared thumbnail used by both workItem tiles and the overlay rows. It keeps
 * its image source in remembered state, which resolveWorkImage fills with either a bordered local
 * File or the cover URL, and which the load listener can replace later. User actions go back to
 * the view model: choosing a work calls selectWorks with a one-element list, and dismissing the
 * overlay calls onClickSearch. A header's collapsed flag belongs to the caller and is only flipped
 * here.
 */
package app.lanrotia.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.size.Size
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.wangxz.shufa.R
import common.BorderPosition
import app.calligraphy.LocaleHelper
import app.calligraphy.annotatedHtml as asHtmlSpanned
import app.calligraphy.lightHorizontalDivider as lineDivider
import app.calligraphy.localVariant
import app.calligraphy.clickableSimple as noRippleClickable
import common.screenWidthDp
import app.view.coilImageRequest as rememberImageRequestBuilder
import java.io.File
import kotlin.math.ceil
import storage.borderedImageFile
import app.helpers.LocaleText
import app.theme.ThemeColors
import app.theme.TextDefaults as ThemeTextStyles
import theme.linkColor
import widgets.expandableIcon
import app.account.Authenticity as BeitieAuthenticity
import app.account.LanrotiaGroup as BeitieGroupKey
import app.account.DynastyPeriod as BeitieSingleKey
import app.account.WorkRepository
import app.lazy.LazyFactory
import app.theme.TextDefaults
import lanrotia.LanrotiaOrderType

val coverSize = 100.dp

val spacing = 12.dp
/**
 * Used as the inner padding of every workItem tile, on all four sides.
 */
val smallSpacing = 4.dp

/**
 * Draws a circular badge filled with the theme's error colour, with the doubt drawable tinted
 * white inside it; the icon keeps 4dp of padding from the circle's edge.
 */
@Composable
fun authenticityDoubtTag(modifier: Modifier = Modifier, size: Dp = 12.dp, shadow: Dp = 0.dp) {
    Box(
        modifier = modifier
            .wrapContentSize()
            .shadow(elevation = shadow, shape = CircleShape)
            .background(color = MaterialTheme.colorScheme.error, shape = CircleShape)
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.doubt),
            contentDescription = null,
            modifier = Modifier.size(size),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

/**
 * Draws the same kind of circle as the doubt badge but with the fake drawable; its padding is 2dp
 * instead of 4dp, so the icon fills more of the circle at the same size.
 */
@Composable
fun authenticityFakeTag(modifier: Modifier = Modifier, size: Dp = 12.dp, shadow: Dp = 0.dp) {
    Box(
        modifier = modifier
            .wrapContentSize()
            .shadow(shadow, CircleShape)
            .background(color = MaterialTheme.colorScheme.error, shape = CircleShape)
            .padding(2.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.fake),
            contentDescription = null,
            modifier = Modifier.size(size),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

/**
 * Picks the fake badge only for BeitieAuthenticity.Fake; every other value gets the doubt badge.
 * The callers in this file call it only when work.isTrue() is false.
 */
@Composable
fun authenticityTag(work: LanrotiaWork, modifier: Modifier = Modifier) {
    if (work.authenticity == BeitieAuthenticity.Fake) {
        authenticityFakeTag(modifier)
    } else {
        authenticityDoubtTag(modifier)
    }
}

/**
 * Shows a work's cover cropped into a rounded, thinly bordered box that fills its parent. width
 * and height are pixel sizes, taken from constraints.maxWidth and maxHeight by the callers, and
 * they are passed on to resolveWorkImage and the listener.
 */
@Composable
fun lanrotiaImage(
    work: LanrotiaWork,
    viewModel: LanrotiaViewModel,
    width: Int,
    height: Int
) {
    // True for any work whose folder falls into one of the border sets in getBorderPosition.
    val useCustomBorder = work.getBorderPosition() != BorderPosition.Normal
    // The image source is re-resolved when the settings, the work or the size change. Otherwise it is kept across
    // recompositions, and it is updated from the load listener.
    val imageState = remember(viewModel.settings.value, work, width, height) {
        mutableStateOf(resolveWorkImage(work, width, height))
    }
    val scope = rememberCoroutineScope()
    // The request is rebuilt from imageState.value on each composition, so a listener that writes
    // a new value to the state switches the painter to the new source.
    val builder = rememberImageRequestBuilder(imageState.value)
    builder.crossfade(true)
    // Coil then decodes into software bitmaps rather than hardware ones.
    builder.allowHardware(false)
    // A finished load of the cover's address writes its bordered copy, then resolves the source again
    builder.listener(WorkSaveListener(work, width, height, scope, imageState))
    // Asks Coil for the image at its own pixel size instead of scaling it to this view.
    builder.size(Size.ORIGINAL)
    val painter: AsyncImagePainter = rememberAsyncImagePainter(builder.build())
    val shape = RoundedCornerShape(5.dp)
    // This branch runs while a bordered work's source is still the URL instead of its bordered
    // File. The box then stays empty but keeps the same clip and border, and the painter above is
    // built in both branches.
    if (useCustomBorder && imageState.value !is File) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .border(0.5.dp, MaterialTheme.colorScheme.surfaceVariant, shape)
        ) {
            // TODO 暂不支持
        }
    } else {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .border(0.5.dp, MaterialTheme.colorScheme.surfaceVariant, shape),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Returns the bordered file only when the work needs a border and the file already exists. Every
 * other case falls back to the work's cover URL.
 */
fun resolveWorkImage(work: LanrotiaWork, width: Int, height: Int): Any {
    val position = work.getBorderPosition()
    if (position != BorderPosition.Normal) {
        // The bordered file is looked up by work, border position and pixel size, so the same work
        // drawn at another size looks for a different file.
        val file = borderedImageFile(work, position, width, height)
        if (file.exists()) {
            return file
        }
    }
    return work.coverUrl
}


/**
 * Fills the screen with a 75% black overlay and a rounded card in it: a title line, a scrolling
 * list of the works, and a button below the card. collection must not be empty, because the title
 * and its colour both come from collection.first(), which throws on an empty list.
 */
@Composable
fun workCollectionView(
    viewModel: LanrotiaViewModel,
    collection: List<LanrotiaWork>
) {
    val scrollState = rememberScrollState()

    // Keyed on the view model's current collection, so the list goes back to the top whenever
    // another collection is shown. Recompositions for other reasons do not scroll it.
    LaunchedEffect(viewModel.currentCollection.value) {
        scrollState.scrollTo(0)
    }
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // The title is the first work's Chinese name followed by the number of works, wrapped in a
    // small tag for asHtmlSpanned.
    val name = collection.first().chineseName() + " <small>(" + collection.size + ")</small"

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.75f))
            .noRippleClickable {
                // A tap on the dimmed area outside the card does the same as the bottom button.
                viewModel.onClickSearch()
            }
            .padding(horizontal = 30.dp)
            .padding(
                top = if (LocaleHelper.isTabletLayout() && isPortrait) 150.dp else 50.dp,
                bottom = if (LocaleHelper.isTabletLayout() && isPortrait) 150.dp else 30.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = (if (LocaleHelper.isTabletLayout()) {
                Modifier
                    .then(
                        Modifier.widthIn(max = minOf(600.0F, screenWidthDp() * 0.75F).dp)
                    )
            } else {
                Modifier
                    .fillMaxWidth()
            })
                .weight(1f)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(top =  20.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(10.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = asHtmlSpanned(18.sp, name),
                fontSize = 18.sp,
                textDecoration = TextDecoration.Underline,
                color = LazyFactory.resolveColor(LazyFactory.workColors(collection.first()), MaterialTheme.colorScheme.linkColor),
                modifier = Modifier.padding(horizontal = 10.dp)
            )
            verticalSpacer(15.dp)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState, enabled = true)
            ) {

                // Each row is 80dp tall with 10dp of vertical padding, leaving 60dp for its
                // content. Tapping the row, or its button, selects just that work.
                collection.forEach { work ->
                    Row(
                        modifier = Modifier
                            .height(80.dp)
                            .fillMaxWidth()
                            .clickable {
                                viewModel.selectWorks(listOf(work))
                            }
                            .padding(horizontal = 15.dp)
                            .padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The thumbnail box is 60dp wide and fills the 60dp row height. At a
                        // density of 3, lanrotiaImage therefore receives 180 by 180 pixels.
                        BoxWithConstraints(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(60.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .padding(0.dp)
                        ) {
                            lanrotiaImage(work, viewModel, constraints.maxWidth, constraints.maxHeight)
                        }
                        horizontalSpacer(10.dp)

                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(top = 2.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Uses the Chinese version name unless it is null or empty, in which
                            // case the work's base Chinese name is shown.
                            val versionName = work.chineseVersion().nullIfEmpty() ?: work.baseChineseName()
                            Text(
                                text = versionName,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = ThemeTextStyles.bodyTextStyle,
                                fontSize = 16.sp
                            )
                            verticalSpacer(5.dp)

                            // The badge row appears only when there is something to show: a
                            // positive single-character count, an authenticity badge, or both.
                            if (work.singleCount > 0 || !work.isTrue()) {

                                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                                    if (work.singleCount > 0) {
                                        Text(work.singleCount.toString() + localVariant("single_zi"),
                                            style = ThemeTextStyles.bodyTextStyle,
                                            fontSize = 11.sp,
                                            fontWeight = FontWeight.Medium,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            modifier = Modifier.wrapContentSize()
                                                .background(color = MaterialTheme.colorScheme.surfaceContainer, shape = MaterialTheme.shapes.small)
                                                .padding(horizontal = 4.dp, vertical = 2.dp)
                                                .clip(MaterialTheme.shapes.medium)
                                        )
                                        // The 5dp gap is added only when the count badge and the
                                        // authenticity badge both appear.
                                        if (!work.isTrue()) {
                                            horizontalSpacer(5.dp)
                                        }
                                    }

                                    if (!work.isTrue()) {
                                        authenticityTag(work)
                                    }
                                }

                            }
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        Button(
                            onClick =  {
                                viewModel.selectWorks(listOf(work))
                            },
                            shape = MaterialTheme.shapes.medium,
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp),
                            modifier = Modifier
                                .height(30.dp)
                                .widthIn(min = 60.dp),
                        ) {
                            Text("")
                        }

                    }

                    // Uses equals, so no divider follows the final row, or any earlier work that
                    // is equal to the last one.
                    if (work != collection.last()) {
                        lineDivider(10.dp)
                    }
                }
            }
        }

        verticalSpacer(20.dp)
        // The dismiss button sits outside the card, below it, and calls the same onClickSearch as
        // a tap on the dimmed area.
        Button(
            onClick = {
                viewModel.onClickSearch()
            },
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors().copy(
                containerColor = ThemeColors.getColorToken11(),
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp),
            modifier = Modifier
                .height(30.dp)
                .widthIn(min = 60.dp),
        ) {
            Text("")
        }


    }

}

/**
 * Draws a square tile for the first work in works; the other entries are not read, and an empty
 * list throws. The tile has a 1dp light-grey border, a surface background and padding of
 * smallSpacing.
 */
@Composable
fun workItem(works: List<LanrotiaWork>, viewModel: LanrotiaViewModel, onClick: () -> Unit) {
    val work = works.first()
    val shadowColor = ThemeColors.getColorToken02()
    // Remembered per onClick, so the lambda passed to clickable stays the same object across
    // recompositions while onClick does not change.
    val onItemClick = remember(onClick) { { onClick() } }
    BoxWithConstraints(
        modifier = Modifier
            .shadow(
                elevation = 0.dp,
                shape = MaterialTheme.shapes.medium,
                clip = true,
                ambientColor = shadowColor
            )
            .fillMaxWidth()
            .aspectRatio(1f, false)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, Color.LightGray, MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onItemClick)
            .padding(horizontal = smallSpacing, vertical = smallSpacing)
    ) {
        lanrotiaImage(work, viewModel, constraints.maxWidth, constraints.maxHeight)
        // Only works that are not true get a badge, and it is pinned to the tile's top-end corner.
        if (!work.isTrue()) {
            authenticityTag(work, Modifier.align(Alignment.TopEnd))
        }
    }
}

/**
 * Draws a full-width group header of heightDp. For an item that displays as "Tang" with size 12,
 * the text passed to asHtmlSpanned is "Tang<small>(12)</small>".
 */
@Composable
fun lanrotiaHeaderView(item : Any, size: Int, collapsed: MutableState<Boolean>, heightDp: Dp = 40.dp){
    val title = item.toDisplayName()
    val htmlText = "$title<small>($size)</small>"
    val fontSizeText = 14.sp
    val annotatedString = asHtmlSpanned(fontSizeText, htmlText)
    // Remembered per MutableState object. Each tap flips the caller's flag, and the caller's list
    // reacts to that change.
    val onClick = remember(collapsed) { { collapsed.value = !collapsed.value }}

    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .then(
                Modifier.height(heightDp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) with a single ellipsized line keeps the expand icon and its 10dp gap on
        // screen even when the title is long.
        Text(
            text = annotatedString,
            color = ThemeColors.getColorToken06(),
            fontSize = 14.5.sp,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The icon receives the expanded state, which is the opposite of collapsed.
        expandableIcon(collapsed.value.not())
        horizontalSpacer(10.dp)
    }
}

/**
 * Cuts [vertical] off the top and the bottom of the content (a dropdown menu's own padding).
 */
fun Modifier.crop(
    vertical: Dp
): Modifier {
    // With horizontal at 0dp, the content moves only vertically; placeRelative still mirrors the x
    // position in right-to-left layouts.
    val horizontal = 0.dp
    // The content is measured with the incoming constraints unchanged. It then reports a height
    // that is 2 × vertical shorter and is placed vertical higher. For vertical 8dp at density 2, a
    // 200px child reports 168px and is placed at y = -16.
    return this.layout { measurable, constraints ->
        val holderHeight = vertical.roundToPx() * 2
        val placeable = measurable.measure(
            constraints
        )
        layout(placeable.width, placeable.height - holderHeight) {
            placeable.placeRelative(-horizontal.roundToPx(), -holderHeight / 2)
        }
    }
}
/**
 * Group keys become a localized title built from their name and value, and single keys show their
 * name. Any other value falls back to toString().
 */
fun Any.toDisplayName(): String {
    return when (this) {
        is BeitieGroupKey -> LocaleText.groupTitle(name, value)
        is BeitieSingleKey -> name
        else -> toString()
    }
}

/**
 * The sets are checked in order, and the first match wins. A folder found both in defaultIsBigSet
 * and in markerFolders therefore gets TopRight, and a folder found in none of the three sets gets
 * Normal.
 */
fun LanrotiaWork.getBorderPosition(): BorderPosition {
    return when (folder) {
        in WorkRepository.defaultIsBigSet -> BorderPosition.TopRight
        in WorkRepository.markerFolders -> BorderPosition.Top
        in WorkRepository.progressFolders -> BorderPosition.TopLeft
        else -> BorderPosition.Normal
    }
}

/**
 * Both null and "" become null. Any other string, even " ", comes back unchanged, which lets
 * callers write value.nullIfEmpty() ?: fallback.
 */
fun String?.nullIfEmpty() = if (this.isNullOrEmpty()) null else this
