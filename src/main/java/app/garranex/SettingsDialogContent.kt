/*
 * Lays out a settings card as a tab row above a horizontal pager, on a surface-coloured rounded
 * background. The tabs and the pages share pageIndexState: PuzzleSettingsTabs receives it, and
 * PuzzlePagerContent uses it to choose the theme type. pagerState only drives the pager.
 */
package app.garranex

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.ThemeColors

@Composable
fun SettingsDialogContent(pagerState: PagerState, pageIndexState: MutableIntState) {
    // The background paints the medium shape itself, and the clip that follows it bounds the
    // children to the same rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = pageIndexState.intValue,
            containerColor = ThemeColors.colorToken04.value as Color,
            contentColor = ThemeColors.colorToken09.value as Color,
            divider = {},
            tabs = { PuzzleSettingsTabs(pageIndexState) }
        )
        // With swiping disabled, the page changes only through pagerState. Every page composes
        // PuzzlePagerContent from pageIndexState, not from its own page index.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false,
            pageContent = { PuzzlePagerContent(pageIndexState) }
        )
    }
}
