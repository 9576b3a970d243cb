/*
 * Builds a consent screen with three tabbed texts and two buttons, plus a rounded progress bar.
 * AgreeContent keeps the chosen tab index in one remembered int state. TabItem writes that index
 * on click, and the tab row, its indicator, the tab labels and the scroll box all read it. The
 * text array, the tabs and the indicator therefore must agree on indices 0 to 2. The screen itself
 * does not act on consent: the buttons only call the caller's callbacks.
 * RoundCornerProgressIndicator draws a track with an animated filled share of it.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.annotatedHtml
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import app.calligraphy.toLocalVariant
import app.theme.AppTheme.getImageBorder
import app.theme.AppTheme.getSecondBrand
import com.wangxz.shufa.R
import com.galterel.shufa.util.CommonUtils

@Composable
fun AgreeContent(
    onDisagree: () -> Unit = {},
    onAgree: () -> Unit = {}
) {

    // The three texts are read again each time this function runs, and each one's array position
    // is the tab index that shows it.
    val context = LocalContext.current
    // Texts shown under the three tabs, read from raw resources
    val contents = arrayOf(
        CommonUtils.readRawText(R.raw.privacy, context),
        CommonUtils.readRawText(R.raw.terms, context),
        CommonUtils.readRawText(R.raw.user_terms, context)
    )
    // The selected tab index, 0 to 2, survives recomposition, and a write from TabItem recomposes
    // the screen with the new text.
    val selectedTab = remember { mutableIntStateOf(0) }
    // All three texts share one scroll state, so switching tabs keeps the current scroll offset
    // instead of starting at the top.
    val scrollState = rememberScrollState()

    // These three values are turned into dp where they are used and set the screen's paddings and
    // gaps.
    val verticalPadding30 = 20f
    val verticalPadding10 = 10f
    val buttonPadding5 = 5f

    val backgroundColor = MaterialTheme.colorScheme.background
    val contentColor = getSecondBrand(MaterialTheme.colorScheme)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = verticalPadding30.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_launcher_round),
                contentDescription = null,
                modifier = Modifier.size(34.dp)
            )

            horizontalSpacer(verticalPadding10.dp)
            Text(
                text = toLocalVariant("app_name"),
                fontSize = 18.sp
            )
        }

        verticalSpacer(verticalPadding10.dp)
        lightHorizontalDivider()
        // TabIndicatorLambda returns a function that is applied here to the tab positions list.
        // Each TabItem index must have a matching entry in contents.
        TabRow(
            selectedTabIndex = selectedTab.intValue,
            containerColor = backgroundColor,
            contentColor = contentColor,
            modifier = Modifier
                .wrapContentSize()
                .clip(shape = RoundedCornerShape(buttonPadding5.dp)),
            indicator = { TabIndicatorLambda(selectedTab)(it) },
            divider = { HorizontalDivider() },
            tabs = {
                TabItem(selectedTab, 0, toLocalVariant("privacy_policy"))
                TabItem(selectedTab, 1, toLocalVariant("disclaimer_of_responsibility"))
                TabItem(selectedTab, 2, toLocalVariant("terms_and_conditions"))
            }
        )

        verticalSpacer(6.dp)
        // The border comes before the padding, so the text sits 10 dp inside it. verticalScroll
        // lets long text scroll within the box. weight(1f) gives the box only the height left over
        // by the header and the buttons, which keeps the buttons visible.
        Column(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = getImageBorder(MaterialTheme.colorScheme),
                    shape = RoundedCornerShape(verticalPadding10.dp)
                )
                .padding(horizontal = verticalPadding10.dp, vertical = verticalPadding10.dp)
                .verticalScroll(scrollState)
                .weight(weight = 1f)
                .fillMaxWidth(),
        ) {
            // The text is looked up during composition, so a new selectedTab value swaps it.
            // annotatedHtml gets the raw string at 14 sp.
            val content = contents[selectedTab.intValue]
            Text(
                text = annotatedHtml(14.sp, content),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        verticalSpacer(buttonPadding5.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = verticalPadding10.dp, vertical = buttonPadding5.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            // Both buttons only forward to the callbacks, which do nothing by default. The refusal
            // button uses the theme's error color.
            Button(
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                onClick = onDisagree,
                content = {
                    Text(text = toLocalVariant("disagree"))
                }
            )

            horizontalSpacer(verticalPadding30.dp)
            Button(
                onClick = onAgree,
                content = {
                    Text(text = toLocalVariant("agree"))
                }
            )
        }
        verticalSpacer(verticalPadding10.dp)
    }
}

/**
 * Fills progress.value of the given width. For example, a width of 200 dp with progress 0.4 gives
 * an 80 dp bar. The track and the bar share one corner radius.
 */
@Composable
fun RoundCornerProgressIndicator(
    progress: State<Float>,
    height: Dp,
    width: Dp,
    progressColor: Color,
    trackColor: Color,
    cornerRadius: Dp
) {
    // 进度动画
    val progressAnimation = animateFloatAsState(targetValue = progress.value, label = "")
    // Each new progress.value becomes the animation target, so a change from 0.2 to 0.6 passes
    // through the widths in between instead of jumping.
    Box(
        modifier = Modifier
            .background(color = trackColor, shape = RoundedCornerShape(cornerRadius))
            .width(width)
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // The parent's TopStart alignment anchors this bar at the start edge, so it grows toward
        // the end as the fraction rises.
        Box(
            modifier = Modifier
                .fillMaxWidth(progressAnimation.value)
                .fillMaxHeight()
                .background(
                    color = progressColor, shape = RoundedCornerShape(cornerRadius)
                )
        )
    }
}

/**
 * A tab is selected when the shared index equals its own, and a click stores its index, which
 * recomposes every tab and the text box. TabItemContent's returned function is run with the tab's
 * content scope as its receiver.
 */
@Composable
private fun TabItem(
    selectedTab: MutableIntState,
    index: Int,
    text: String
) {
    Tab(
        selected = selectedTab.intValue == index,
        onClick = { selectedTab.intValue = index },
        content = { TabItemContent(index, text, selectedTab)(this) }
    )
}
