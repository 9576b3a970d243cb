/*
 * Lays out a full-screen preview: a horizontal pager shows one page per item, and a column painted
 * over it holds a row of top controls and, when isPreviewLoading(sheetState) holds, a draw panel.
 * Each control hands its click to an action object picked by a numeric code: ScreenAction 5 for
 * analyze, MenuItemContent 2 and 3 for the menu and close icons, and ActionHandler 4 for
 * handwriting. The menu icon and its dropdown share menuExpanded, which dims the icon while open
 * and is cleared on dismiss.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.account.BitmapFilter
import app.lanrotia.compose.ScreenAction
import lanrotia.crop
import lanrotia.drawPanel
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import com.wangxz.shufa.R
import app.dashboard.ActionHandler
import app.calligraphy.clickableSimple
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.imageBorder

/**
 * Compose paints siblings in call order, so the pager lies underneath and the control column draws
 * over it. Its caller passes its visibility flag as favoriteState, AnalyzeState.selected as
 * selectedState and the item count as pageTotal. SinglePreviewPage returns a page renderer, which
 * is then called with the pager scope and page index.
 */
@Composable
internal fun BoxWithConstraintsScope.SearchPreviewContent(
    pagerState: PagerState,
    items: List<LanrotiaSingle>,
    pageKeyHash: Int,
    selectedState: MutableState<BitmapFilter>,
    pageTotal: Int,
    onPageClick: (LanrotiaSingle) -> Unit,
    favoriteState: MutableState<Boolean>,
    sheetState: MutableState<Boolean>,
    drawViewModel: BaseDrawViewModel,
    context: Context,
    backgroundColor: Color,
    menuExpanded: MutableState<Boolean>,
) {
    // Pager
    HorizontalPager(state = pagerState) { page ->
        SinglePreviewPage(
            items,
            this@SearchPreviewContent,
            pageKeyHash,
            selectedState,
            pageTotal,
            onPageClick,
            favoriteState,
            sheetState,
        )(this, page)
    }

    // Top controls
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The weighted Spacer below splits this row into a left group (analyze, menu) and a right
        // group (handwriting, close).
        Row(
            modifier = Modifier
                .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                .wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Code 5 goes to ScreenAction together with the items, pager state and view model, and
            // ScreenAction decides what it means.
            Icon(
                painter = painterResource(R.drawable.analyze),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .size(31.dp)
                    .clickableSimple(ScreenAction(items, pagerState, drawViewModel, context, 5))
            )
            // A 0.5 dp by 15 dp divider separates the icons in each group.
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .height(15.dp)
                    .width(0.5.dp),
                color = MaterialTheme.colorScheme.imageBorder
            )
            // The menu icon and its DropdownMenu share one column, so the menu is anchored under
            // that icon.
            Column(
                modifier = Modifier.wrapContentWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The icon drops to 0.75 alpha while the menu is open. Its MenuItemContent, built
                // with code 2, menuExpanded and sheetState, is remembered so the same object
                // survives recomposition.
                Icon(
                    painter = painterResource(R.drawable.mi_mi),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .size(28.dp)
                        .alpha(alpha = if (menuExpanded.value) 0.75f else 1f)
                        .clickableSimple(action = remember { MenuItemContent(menuExpanded, sheetState, 2) })
                )
                // Kept outside the dropdown content because a closed menu's content leaves
                // composition; held here, the scroll position survives closing and reopening.
                val scrollState = rememberScrollState()
                // Dismissal only clears menuExpanded. The menu reuses the preview's
                // backgroundColor and is shaped by crop with the theme's small shape.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    modifier = crop(Modifier, MaterialTheme.shapes.small)
                        .background(backgroundColor)
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    content = {
                        SearchPreviewMenu(
                            scrollState = scrollState,
                            drawViewModel = drawViewModel,
                            selectedState = selectedState,
                            context = context
                        )
                    },
                )
            }
            Spacer(modifier = Modifier.weight(1f))

            // Unlike the remembered MenuItemContent actions, ActionHandler with code 4 is rebuilt
            // on each recomposition. Because padding comes after clickableSimple, the icon is
            // drawn 4 dp inside its 30 dp touch area.
            Icon(
                painter = painterResource(R.drawable.handwriting),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .size(30.dp)
                    .clickableSimple(
                        action = ActionHandler(
                            context,
                            sheetState,
                            4
                        )
                    )
                    .padding(4.dp)
            )
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .height(15.dp)
                    .width(0.5.dp),
                color = MaterialTheme.colorScheme.imageBorder
            )
            Image(
                painter = painterResource(R.drawable.close),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clickableSimple(
                        action = remember {
                            // Code 3 receives favoriteState, the caller's visibility flag, along
                            // with sheetState.
                            MenuItemContent(
                                favoriteState,
                                sheetState,
                                3
                            )
                        }
                    )
                    .padding(1.dp),
                colorFilter = ColorFilters.tint(Color.White)
            )
        }

        // Draw panel over the preview
        if (isPreviewLoading(sheetState)) {
            // It sits in the Column after the controls, so it stacks below the top row rather than
            // over it.
            drawPanel(drawViewModel)
        }
    }
}
