/*
 * Draws the bottom bar of the single-character screen: a header row with tags for the selected
 * item, three tinted icon buttons, and a horizontally scrolling thumbnail strip. The list of
 * singles, the scroll index and the selected index come from the activity's view model, and the
 * display mode comes from the activity. Two launched effects react to changes, one to the scroll
 * index and one to the display mode, and the strip's list state is shared with the scroll effect.
 * The middle icon flips a local flag that reveals an animated extra row above the header.
 * Companion helpers show or dismiss a toast and draw the small tag and value texts.
 */
package app.lanrotia.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.ClickActionLambda
import app.account.BitmapFilter as DisplayMode
import app.account.isFree
import app.account.vipTitleHtml
import app.account.workOfSingle
import app.view.AppDialog
import app.helpers.LocaleText.pick as localeText
import app.theme.AppTheme as BrandTheme
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.calligraphy.UiHelper
import app.calligraphy.painterResource as loadPainter
import app.util.tintClickable
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.wangxz.shufa.R

/**
 * Used as a callable object: construct it with the activity and a position, then call it inside a
 * composable. The position is passed on to the extra row and to the thumbnail builder.
 */
class SingleBottomBar(
    private val activity: SingleActivity,
    private val position: Int
) {

    @Composable
    operator fun invoke() {
        // The dialog is bound to the view model's dialog state and is composed every time the bar
        // is.
        AppDialog(activity.viewModel.dialogState)

        val listState = rememberLazyListState()
        val list = activity.viewModel.singles
        // Each remember has no key, so it keeps the holder it got on first composition. Reads of
        // intValue still track changes, but a holder that the view model later replaces would not
        // be seen here.
        val currentIndex = remember { activity.viewModel.scrollIndex }
        val mPosition = remember { activity.viewModel.selectedIndex }
        // Reading intValue during composition makes the bar recompose when the selection changes.
        // The selected index must be inside the list's range.
        val item = list[mPosition.intValue]
        // This flag only controls the extra row's visibility and is separate from item.repeat. It
        // starts false whenever the bar enters composition.
        val isRepeat = remember {
            mutableStateOf(false)
        }
        val index = remember { activity.displayMode }

        // Keyed on the scroll index value, so each change cancels the running coroutine and starts
        // a new scroll task with the shared list state.
        LaunchedEffect(key1 = currentIndex.intValue) {
            ScrollToIndexCoroutine(listState, currentIndex, mPosition, list, activity, index)()
        }

        // Reruns the page sync with the list, selection and mode whenever the display mode value
        // changes.
        LaunchedEffect(index.value) {
            PageSyncTask(list, activity, mPosition, index)
        }


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            AnimatedVisibility(visible = isRepeat.value) {
                // The row builder is invoked with the AnimatedVisibilityScope receiver, so it can
                // use the enter and exit animation.
                BottomBarLazyRow(activity, position, index)(this)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 5.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Repeat items get a single tag. Other items get two tag and value pairs, radical
                // then structure.
                if (item.repeat) {
                    HeaderView(
                        localeText("重复符号", "重複符號"),
                        BrandTheme.getSecondBrand(MaterialTheme.colorScheme)
                    )
                } else {

                    HeaderView(
                        UiHelper.localizedString("radical"),
                        BrandTheme.getSecondBrand(MaterialTheme.colorScheme)
                    )
                    ValueView(item.radical)


                    HeaderView(
                        UiHelper.localizedString("structure"),
                        MaterialTheme.colorScheme.primary
                    )
                    ValueView(item.toChineseStructure())
                }
                // The weighted spacer takes all free width, which pushes the icons to the right
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                val context = LocalContext.current

                val normColor00 = ThemeColors.getColorToken04()
                val tintColors0 = TintColors.of(normColor00, MaterialTheme.colorScheme.onSurfaceVariant)
                val painter0: Painter = loadPainter(R.drawable.analyze)
                // The icon filter and the clickable background come from the same tint pair, so
                // the icon colour and its click feedback share one source.
                val colorFilter0 = ColorFilters.tint(tintColors0.getColor())
                // A new click action is built on each recomposition and captures the current item,
                // so taps act on the item that is selected now.
                val imageModifier0 = tintClickable(
                    modifier = Modifier.size(26.dp),
                    defaultBackground = tintColors0,
                    onClickAction = ClickActionLambda(
                        item,
                        activity,
                        context,
                        5
                    )
                )

                Image(
                    painter = painter0,
                    contentDescription = null,
                    modifier = imageModifier0,
                    colorFilter = colorFilter0
                )
                VerticalDivider(
                    modifier = Modifier
                        .padding(8.dp)
                        .width(0.3.dp)
                        .height(10.dp)
                )

                val tintColors =
                    TintColors.of(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onSurfaceVariant)
                val painter: Painter = loadPainter(R.drawable.mi_mi)
                val colorFilter = ColorFilters.tint(tintColors.getColor())
                val imageModifier1 = Modifier.size(23.dp)
                // toggles the row shown above the bar
                val clickAction = remember {
                    { isRepeat.value = !isRepeat.value }
                }
                // The toggle is remembered, so the same lambda instance is kept across
                // recompositions. It stays valid because it captures the remembered state holder,
                // not a snapshot of its value.
                val imageModifier = tintClickable(
                    modifier = imageModifier1,
                    defaultBackground = tintColors,
                    onClickAction = clickAction
                )
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = imageModifier,
                    colorFilter = colorFilter
                )
                VerticalDivider(
                    modifier = Modifier
                        .padding(8.dp)
                        .width(0.3.dp)
                        .height(10.dp)
                )
                val tintColors2 = TintColors.of(
                    ThemeColors.getColorToken04(),
                    MaterialTheme.colorScheme.onSurfaceVariant
                )
                val painter2: Painter = loadPainter(R.drawable.handwriting)
                val colorFilter2 = ColorFilters.tint(tintColors2.getColor())
                val clickAction2 = ActionLambda(
                    5,
                    activity,
                    context
                )

                // Padding is applied after size, so the drawn icon is 24 − 2 × 3 = 18 dp inside a
                // 24 dp touch box.
                val imageModifier2 = tintClickable(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp),
                    defaultBackground = tintColors2,
                    onClickAction = clickAction2
                )
                Image(
                    painter = painter2,
                    contentDescription = null,
                    modifier = imageModifier2,
                    colorFilter = colorFilter2
                )

                HorizontalSpacer(10.dp)
            }
            // The strip uses the same list state that the scroll effect drives. Its items come
            // from a builder that receives the selected-index holder.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.getColorToken10())
                    .padding(vertical = 12.dp),
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
                content = ThumbnailRowBuilder(position, list, activity, mPosition)
            )
        }
    }


    companion object {
        @JvmStatic
        fun showPopup(
            list: List<LanrotiaSingle>,
            activity: SingleActivity,
            position: MutableIntState,
            mode: MutableState<DisplayMode>
        ) {
            // The popup text comes from the work of the selected single. It is shown only when
            // isFree() is true and the mode is not Original. In every other case, any toast
            // currently held in currentToastRef is dismissed.
            val single = list[position.intValue]
            if (single.isFree() && mode.value != DisplayMode.Original) {
                val work = single.workOfSingle()
                val message = work.vipTitleHtml()
                UiHelper.showToastBottom(activity, message)
            } else {
                UiHelper.currentToastRef.get()?.dismiss()
            }
        }

        /**
         * The border and the text share one colour, so the tag outline matches its label. Because
         * the border comes before the padding, it encloses a 4 dp by 1 dp inset around the text.
         */
        @Composable
        fun HeaderView(str: String, color: Color) {
            // The 5 dp spacer before the tag and the 3 dp spacer after it keep consecutive tag and
            // value pairs apart.
            HorizontalSpacer(5.dp)
            Text(
                text = str,
                modifier = Modifier
                    .border(0.5.dp, color, RoundedCornerShape(5.dp, 5.dp, 5.dp, 5.dp))
                    .wrapContentSize()
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                color = color,
                fontSize = 12.sp,
                style = TextDefaults.bodyTextStyle
            )
            HorizontalSpacer(3.dp)
            return
        }

        /**
         * A null value falls back to a fixed placeholder string, so the header row always shows
         * text after each tag.
         */
        @Composable
        fun ValueView(str: String?) {
            var str = str
            if (str == null) {
                str = "未知"
            }
            Text(
                text = str,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
            return
        }
    }
}
