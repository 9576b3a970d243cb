/*
 * Renders the home screen's filter panels. The radical panel centres whatever TabClickAction
 * draws, and the structure panel lists structure options lazily. The stroke panel pairs a tab row
 * with a pager that has one page per stroke table. The tabs and pages share
 * filters.strokeTabIndex: a tab click writes it, and the tab row, the tab labels and the pager
 * pages read it. LiveData inputs are observed as Compose state, so the panels recompose when new
 * values arrive.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.verticalSpacer
import app.theme.ThemeColors

@Composable fun RadicalList(filters: FilterState) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth()) {
            TabClickAction(filters)
        }
    }
}

@Composable internal fun SelectedBadge() {
    Column(modifier = Modifier.wrapContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A 12dp circle in the colorToken24 theme colour; the cast assumes that token holds a
        // Color.
        Box(modifier = Modifier.background(color = ThemeColors.colorToken24.value as Color, shape = CircleShape).size(12.dp), contentAlignment = Alignment.Center) {
            // Turning off font padding keeps the 9sp check glyph centred inside the small circle.
            Text(modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp), text = "\u221a", fontSize = 9.sp, color = Color.White, fontWeight = FontWeight.Medium, style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
        }
        // Leaves 4dp below the badge.
        verticalSpacer(4.dp)
    }
}

@Composable fun StrokeList(filters: FilterState) {
    // With no initial value, this state is null until the LiveData first emits, and
    // StrokePagerPage receives it as-is.
    val availableStrokes = filters.availableStrokes.observeAsState()
    val strokeCatalog = FilterOptions.strokeCatalog.value
    // The page count comes from the number of stroke tables, so a catalog of 3 tables gives pages
    // 0 to 2, matching the tab indices.
    val pagerState = rememberPagerState { strokeCatalog.size }
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val strokeTabIndex = filters.strokeTabIndex
        // The selected index comes from the shared state, so the indicator moves on each tab
        // click; the empty divider removes the default line under the tabs.
        TabRow(selectedTabIndex = strokeTabIndex.intValue, divider = {}, containerColor = MaterialTheme.colorScheme.background) {
            StrokeTabs(strokeCatalog, strokeTabIndex)
        }
        Spacer(Modifier.height(5.dp))
        // Pages change only through the tab row
        HorizontalPager(state = pagerState, userScrollEnabled = false) {
            // StrokePagerPage builds the page content, which is then invoked with the index of the
            // page being composed.
            StrokePagerPage(strokeCatalog, strokeTabIndex, filters, availableStrokes).run { invoke(it) }
        }
    }
}

@Composable fun StructureList(filters: FilterState) {
    // Null until the first emission; structureItems receives it unchanged.
    val structureOptions by filters.structureOptions.observeAsState()
    LazyColumn(modifier = Modifier.padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)) {
        structureItems(filters, structureOptions)
    }
}

@Composable private fun StrokeTabs(catalog: List<LinkedHashMap<Char, Array<String>>>, index: MutableIntState) {
    // One tab per stroke table, labelled by its first stroke.
    catalog.forEachIndexed { i, table ->
        Tab(selected = index.intValue == i, onClick = { index.intValue = i }) {
            // In a LinkedHashMap, first() is the earliest inserted entry, and it throws if a table
            // is empty.
            StrokeTabContent(table.entries.first(), index.intValue == i).run { invoke() }
        }
    }
}

val radicalTileSize = 36.dp
val smallPadding = 12.dp
