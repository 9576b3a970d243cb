/*
 * Two composables draw a screen's top bar with an optional tinted back icon, optional start and
 * end action slots, and a title. NavigationRow stacks everything in a Box, so the title is
 * centered on the whole bar no matter how wide the actions are, and the pieces can overlap.
 * NavigationRowAuto puts the same pieces in a Row, so the title gets only the width left after the
 * icon and actions and is centered within that. Both pick the Text overload from the title's
 * runtime type, and sizes fall back to TextDefaults and fixed dp values.
 */
package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.calligraphy.painterResource
import app.calligraphy.clickableSimple
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import com.wangxz.shufa.R

/**
 * Standard navigation row with centered title.
 */
@Composable
fun NavigationRow(
    modifier: Modifier = Modifier,
    title: CharSequence,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    onBackClicked: () -> Unit,
    showBack: Boolean = true,
    startPadding: Dp = 4.dp,
    endPadding: Dp = 10.dp,
    fontWeight: FontWeight = TextDefaults.mediumWeight,
    height: Dp = TextDefaults.buttonHeight,
    letterSpacing: TextUnit? = null,
    startActions: (@Composable () -> Unit)? = null,
    endActions: (@Composable () -> Unit)? = null,
) {
    // Background is applied before height and padding, so the container color also fills the start
    // and end padding; children are positioned with align, and each later child draws over the
    // earlier ones.
    Box(
        modifier = modifier
            .background(containerColor)
            .height(height)
            .fillMaxWidth()
            .padding(start = startPadding, end = endPadding)
    ) {
        // The icon box is 30dp wide with 5dp of padding on each side, leaving 20dp for the
        // drawable, while the whole 30dp area handles clicks; the tint always uses the theme's
        // tertiary color, not contentColor.
        if (showBack) {
            Image(
                painterResource(R.drawable.back), null,
                alignment = Alignment.CenterStart,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .width(30.dp)
                    .padding(horizontal = 5.dp)
                    .clickableSimple(onClickCallback = { onBackClicked() }),
                colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.tertiary)
            )
        }
        // This slot shares the CenterStart alignment with the back icon, so when showBack is true
        // both sit at the start edge and this row draws over the icon.
        startActions?.let {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                it()
            }
        }
        // Only an AnnotatedString keeps its styling; any other CharSequence is flattened with
        // toString, so spans it carries are dropped.
        if (title is AnnotatedString) {
            // The text spans the full inner width minus a 5dp start inset, which pushes its center
            // 2.5dp toward the end; on a 360dp bar with the default 4dp and 10dp padding, the text
            // area is 341dp starting 5dp in. A null letterSpacing becomes Unspecified, so the
            // style decides it.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center),
                fontSize = TextDefaults.titleFontSize,
                letterSpacing = letterSpacing ?: TextUnit.Unspecified,
                color = contentColor,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
            )
        } else {
            Text(
                text = title.toString(),
                modifier = Modifier
                    .padding(start = 5.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center),
                fontSize = TextDefaults.titleFontSize,
                letterSpacing = letterSpacing ?: TextUnit.Unspecified,
                color = contentColor,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
            )
        }
        // Without wrapContentWidth or a width limit, this row can grow over the title, and because
        // it is drawn last it appears above the title.
        endActions?.let {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                it()
            }
        }
    }
}

/**
 * Navigation row laid out as a row, with the title filling the space between the actions.
 */
@Composable
fun NavigationRowAuto(
    modifier: Modifier = Modifier,
    title: CharSequence,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    onBackClicked: () -> Unit,
    showBack: Boolean = true,
    startPadding: Dp = 4.dp,
    endPadding: Dp = 10.dp,
    fontWeight: FontWeight = TextDefaults.mediumWeight,
    height: Dp = TextDefaults.buttonHeight,
    startActions: (@Composable () -> Unit)? = null,
    endActions: (@Composable () -> Unit)? = null,
) {
    // Unweighted children (icon and action rows) are measured first, then the weighted title takes
    // what is left, so the actions keep their natural widths and the title shrinks.
    Row(
        modifier = modifier
            .background(containerColor)
            .height(height)
            .fillMaxWidth()
            .padding(start = startPadding, end = endPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (showBack) {
            Image(
                painterResource(R.drawable.back), null,
                alignment = Alignment.CenterStart,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(30.dp)
                    .padding(horizontal = 5.dp)
                    .clickableSimple(onClickCallback = { onBackClicked() }),
                colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.tertiary)
            )
        }
        startActions?.let {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                it()
            }
        }
        // Here the title is centered only in its leftover slot, so it sits off the bar's center
        // when the start and end sides differ; with the 30dp icon, no actions and a 346dp inner
        // width, the slot is 316dp, and its text starts 35dp in. This variant takes no
        // letterSpacing.
        if (title is AnnotatedString) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .weight(1f),
                fontSize = TextDefaults.titleFontSize,
                color = contentColor,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center
            )
        } else {
            Text(
                text = title.toString(),
                modifier = Modifier
                    .padding(start = 5.dp)
                    .weight(1f),
                fontSize = TextDefaults.titleFontSize,
                color = contentColor,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center
            )
        }
        // End actions are spaced 3dp apart and stay at the trailing edge because the weighted
        // title before them fills all remaining width.
        endActions?.let {
            Row(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                it()
            }
        }
    }
}
