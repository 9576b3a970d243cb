/*
 * Draws the work screen's top toolbar as a callable composable object, followed by a divider and,
 * while the view model is loading, a progress view. The toolbar row holds a back button, a title
 * centred in the leftover width with an optional VIP icon, an optional picker menu of singles, a
 * favourite toggle and an overflow menu. The favourite icon comes from the items in
 * CollectionStore, checked against the work of the page at the view model's currentIndex. A local
 * isLoading flag blocks repeated favourite taps, and its changes, like page changes, restart the
 * effect that checks the favourite status again.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import shared.FavoriteUtils.isFavorite as isCollected
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.work
import com.wangxz.shufa.R
import kotlinx.coroutines.launch
import app.account.CollectionStore
import app.lanrotia.compose.KanwuBottomDialog as LoadingProgress
import app.account.LanrotiaTextKt.fullTitle
import app.lazy.LazyFactory.resolveColor as rememberTitleColor
import app.lazy.LazyFactory.workColors as titleColorKey
import app.theme.TextDefaults.bodyTextStyle
import theme.iconTintColor
import app.theme.TextDefaults.menuShape
import androidx.compose.ui.graphics.ColorFilter.Companion.tint as tintFilter
import app.theme.TextDefaults.titleFontSize
import app.theme.TextDefaults.mediumWeight as titleFontWeight
import app.calligraphy.annotatedHtml
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource as iconPainter
import app.calligraphy.lightHorizontalDivider

/**
 * 导航 - 工具栏
 */
class NavigationBarContentLambda(
    private val activity: WorkActivity,
) {

    /**
     * The operator lets the instance be called like a composable function, e.g.
     * NavigationBarContentLambda(activity)(), so it can be passed where a content lambda is
     * expected.
     */
    @Composable
    operator fun invoke() {
        // Read once per composition and shared by the back, picker and favourite icons, so all
        // three use the same tint.
        val tint = iconTintColor()
        // Coroutines started from the favourite click run in this composition-bound scope and are
        // cancelled when the toolbar leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // 导航 - 工具栏
        // 分页状态
        val currentIndex = remember { activity.viewModel.currentIndex }
        // 是否正在加载
        val isLoading = remember { mutableStateOf(false) }
        // 当前页面索引
        val pageIndex = remember { activity.viewModel.pageIndex }
        // The LiveData's value is read again on each emission and triggers recomposition; it may
        // be null if the LiveData holds no value yet, and isCollected receives it as is.
        val workList = CollectionStore.getItems().observeAsState()
        // Computed at first composition so the first frame already shows the right icon, before
        // the LaunchedEffect below has run.
        val isFavorite = remember {
            mutableStateOf(
                isCollected(
                    workList.value,
                    activity.sourceType,
                    activity.viewModel.getPage(currentIndex.intValue).work.id,
                ),
            )
        }
        // 加载状态或页面变化时重新判断是否已收藏
        LaunchedEffect(isLoading.value, currentIndex.intValue) {
            // Runs whenever isLoading or currentIndex changes. A favourite tap therefore runs it
            // twice: once when isLoading turns true, and once when it turns false after
            // toggleCollect, this time reading the workList value present at that moment.
            isFavorite.value = isCollected(
                workList.value,
                activity.sourceType,
                activity.viewModel.getPage(currentIndex.intValue).work.id,
            )
        }
        // Stacks the 45dp toolbar row, the divider and the optional progress view, from top to
        // bottom.
        Column(
            modifier = Modifier
                // 高度根据内容自适应
                .wrapContentHeight()
                // 占满可用宽度
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Children from start to end: a 5dp gap, the 30dp back icon, the weighted title area,
            // then the picker and its 5dp gap if shown, the 30dp favourite icon, the overflow menu
            // and a 5dp gap. The title area gets whatever width is left.
            Row(
                modifier = Modifier
                    // 固定高度
                    .height(45.dp)
                    .background(
                        // 背景颜色
                        color = MaterialTheme.colorScheme.background,
                    ),
                // 图标垂直居中
                verticalAlignment = Alignment.CenterVertically,
                // 按钮水平居中排列
                horizontalArrangement = Arrangement.Start,
            ) {
                // Leading gap. The back icon uses fillMaxHeight, so its tap area spans the full
                // 45dp row height.
                Spacer(modifier = Modifier.width(5.dp))
                // 返回按钮
                Image(
                    // 返回图标
                    painter = iconPainter(R.drawable.back),
                    // 无障碍描述
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        // 宽度
                        .width(30.dp)
                        // 水平内边距
                        .padding(horizontal = 5.dp)
                        // 点击事件
                        .clickableSimple { activity.finish() },
                    alignment = Alignment.CenterStart,
                    // 图标颜色
                    colorFilter = ColorFilter.tint(tint),
                )
                // 标题区域
                Row(
                    modifier = Modifier
                        // 占据剩余空间
                        .weight(1f),
                    // 图标垂直居中
                    verticalAlignment = Alignment.CenterVertically,
                    // 按钮水平居中排列
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // 撑开，居中
                    Spacer(
                        modifier = Modifier
                            // 占据剩余空间
                            .weight(1f),
                    )
                    // One colour, computed from titleColorKey(activity.work) with the theme's
                    // onSurface, is used by both the VIP icon and the title text, so the two
                    // always match.
                    val color = rememberTitleColor(titleColorKey(activity.work), MaterialTheme.colorScheme.onSurface)
                    // 是否VIP
                    if (activity.work.vip) {
                        // Shown only for VIP works. It sits just left of the title with a 6dp gap,
                        // and both are centred together by the spacers.
                        Icon(
                            // VIP图标
                            painter = iconPainter(R.drawable.vip_border),
                            // 无障碍描述
                            contentDescription = null,
                            modifier = Modifier
                                // 设置右侧 padding（单位 dp）
                                .padding(end = 6.dp)
                                // 设置大小
                                .size(15.dp),
                            tint = color,
                        )
                    }
                    // 标题
                    Text(
                        text = annotatedHtml(18.sp, fullTitle(activity.work)),
                        modifier = Modifier.wrapContentSize(),
                        color = color,
                        fontSize = titleFontSize,
                        fontWeight = titleFontWeight,
                        textAlign = TextAlign.Center,
                        style = bodyTextStyle,
                    )
                    // With equal weights, this spacer and the one before the title split the spare
                    // width evenly. That centres the title within the title area, not within the
                    // whole bar, because the buttons on each side can differ in total width.
                    Spacer(
                        modifier = Modifier
                            // 让它占据剩余空间
                            .weight(1f),
                    )
                }
                // 是否显示选择菜单
                val menuExpanded = remember { mutableStateOf(false) }
                // A pageIndex of -1 hides both the picker and its trailing gap. Any other value
                // shows them.
                if (pageIndex.intValue != -1) {
                    // Wrapping the icon and the DropdownMenu in one Row makes the menu open
                    // anchored to the picker icon. WorkMenuAction is handed menuExpanded, the same
                    // state that the menu's expanded flag reads.
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // 选择
                        Image(
                            // 选择图标
                            painter = iconPainter(R.drawable.singles),
                            // 无障碍描述
                            contentDescription = null,
                            modifier = Modifier
                                // 宽度
                                .width(30.dp)
                                // 水平内边距
                                .padding(horizontal = 5.3.dp)
                                // 点击事件
                                .clickableSimple(WorkMenuAction(activity, menuExpanded, 0)),
                            // 图标颜色
                            colorFilter = tintFilter(tint),
                        )
                        // 菜单
                        DropdownMenu(
                            // 是否显示菜单
                            expanded = menuExpanded.value,
                            // 关闭回调
                            onDismissRequest = { menuExpanded.value = false },
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .clip(menuShape)
                                .background(
                                    color = MaterialTheme.colorScheme.surface,
                                ),
                        ) {
                            // A null singlesList adds no items from this loop. Each item's
                            // position in the list is used directly as its page index.
                            activity.work.singlesList?.forEachIndexed { index, single ->
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            text = single.name,
                                            textAlign = TextAlign.Center,
                                        )
                                    },
                                    onClick = {
                                        if (pageIndex.intValue != index) {
                                            // pageIndex is updated before changePage is called,
                                            // and only when it differs. For example, with
                                            // pageIndex 1, tapping item 1 only closes the menu.
                                            // Tapping item 2 sets pageIndex to 2 and calls
                                            // changePage(2).
                                            pageIndex.intValue = index
                                            // This is the only place here that asks the view model
                                            // to switch page. Re-selecting the current item never
                                            // reaches it.
                                            activity.viewModel.changePage(index)
                                        }
                                        menuExpanded.value = false
                                    },
                                    modifier = Modifier
                                        // 设置菜单项的高度为 35.dp
                                        .height(35.dp),
                                )
                            }
                            // The singles of the page shown, or all the singles of the work.
                            DropdownMenuContent(activity, pageIndex, menuExpanded)
                        }
                    }
                    // This gap exists only together with the picker, so hiding the picker also
                    // removes its spacing.
                    Spacer(modifier = Modifier.width(5.dp))
                }
                // 收藏
                Image(
                    // 收藏图标
                    painter = painterResource(
                        id = if (isFavorite.value) R.drawable.collect_fill else R.drawable.collect,
                    ),
                    // 无障碍描述
                    contentDescription = null,
                    modifier = Modifier
                        // 宽度
                        .width(30.dp)
                        // 水平内边距
                        .padding(horizontal = 4.2.dp)
                        // 点击事件
                        .clickableSimple {
                            // The toggle runs in a coroutine from the composition scope, not
                            // directly inside the click callback.
                            coroutineScope.launch {
                                // A tap that arrives while an earlier toggle is still running
                                // returns at once, so two taps cannot toggle twice.
                                if (isLoading.value) return@launch
                                // Setting the flag both blocks further taps and re-keys the
                                // LaunchedEffect above.
                                isLoading.value = true
                                // Toggles the work of the page at currentIndex, the same key the
                                // favourite check uses, so the icon and the action always refer to
                                // the same work.
                                activity.toggleCollect(activity.viewModel.getPage(currentIndex.intValue).work)
                                // Clearing the flag re-keys the LaunchedEffect again, so the icon
                                // is recomputed from the collection items after the toggle.
                                isLoading.value = false
                            }
                        },
                    // 图标颜色
                    colorFilter = tintFilter(tint),
                )
                // Receives the view model itself, not the activity.
                OverflowMenu(activity.viewModel)
                // Trailing gap, matching the 5dp leading gap before the back icon.
                Spacer(
                    modifier = Modifier
                        .width(5.dp),
                )
            }

            // Separates the toolbar from the progress view and the content below, across the full
            // column width.
            lightHorizontalDivider()

            // 加载进度条
            // 是否显示进度条
            if (activity.viewModel.isLoading.value) {
                // Depends on the view model's own isLoading, not on the local flag used by the
                // favourite toggle, so a favourite tap never shows this progress view.
                LoadingProgress(activity.viewModel)
            }
        }
    }
}
