/*
 * Draws the puzzle page's top bar from state holders passed in by the caller, so the bar itself
 * keeps no state. invoke lays out a 45dp row holding a back icon, a title that takes the remaining
 * width, a more-options icon with its dropdown, and a download icon. menuExpanded is shared by the
 * icon's click action, the dropdown's expanded flag, its dismiss action and the drawer content, so
 * changing it through any of them opens or closes the menu. The companion's menuItem builds one
 * clickable row for a menu entry, with an optional VIP badge.
 */
package app.garranex

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lanrotia.compose.horizontalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.ui.compose.ClickActionLambda
import app.ui.compose.DrawerContentLambda
import app.ui.compose.clickableSimple
import app.menu.MenuActions
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.wangxz.shufa.R
import java.io.File

/**
 * 拼图页面顶部栏：返回按钮、标题、更多选项菜单与下载按钮。
 */
class PuzzlePageContent(
    private val viewModel: PuzzleViewModel,
    private val menuExpanded: MutableState<Boolean>,
    private val selectedState: MutableState<File?>,
    private val selectionState: MutableState<Boolean>,
    private val appContext: Context,
    private val dialogState: MutableState<Boolean>,
    private val drawState: MutableState<Bitmap?>,
) {
    /** 顶部栏 Row 的内容 */
    @Composable
    operator fun invoke() {
        // The fixed height and vertical centering keep every icon and the title on one line. Only
        // the title has a weight, so the icons keep their own widths.
        Row(
            modifier = Modifier
                .height(45.dp)
                .background(MaterialTheme.colorScheme.background),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 返回按钮
            Image(
                painter = painterResource(R.drawable.back),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .clickableSimple(PuzzleActionLambda(0, viewModel))
                    .width(35.dp)
                    .padding(horizontal = 7.3f.dp),
                alignment = Alignment.CenterStart,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )

            // 标题
            Text(
                text = UiHelper.toLocalVariant("puzzle"),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = TextDefaults.largeTextSize,
                fontWeight = TextDefaults.mediumWeight,
                textAlign = TextAlign.Center
            )

            // The icon and the DropdownMenu share this column, so the menu is positioned from the
            // icon's column rather than from the whole bar.
            Column(
                modifier = Modifier.wrapContentSize(),
            ) {
                // 右上角更多选项按钮
                Image(
                    painter = painterResource(R.drawable.more_options),
                    contentDescription = null,
                    modifier = Modifier
                        .clickableSimple(remember {
                            // remember keeps one action instance across recompositions instead of
                            // building a new one each time. The action pairs the show-more-options
                            // action with menuExpanded.
                            MenuActions.createMenuAction(
                                Pair(MenuActions.MenuAction.SHOW_MORE_OPTIONS, menuExpanded)
                            )
                        })
                        .height(30.dp)
                        .width(30.dp)
                        .padding(horizontal = 5.5f.dp),
                    colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.onSurface)
                )

                // Reading menuExpanded.value here makes the bar recompose when the flag changes,
                // which is what opens or closes the menu.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = remember {
                        // Tapping outside the menu or pressing back calls this remembered dismiss
                        // action, built the same way with the dismiss action and the same
                        // menuExpanded.
                        MenuActions.createMenuAction(
                            Pair(MenuActions.MenuAction.DISMISS_MORE_OPTIONS, menuExpanded)
                        )
                    },
                    modifier = Modifier.padding(top = 3.dp).crop(8.dp),
                    content = DrawerContentLambda(
                        selectedFile = selectedState,
                        moreOptionsExpanded = menuExpanded,
                        selectionExpanded = selectionState,
                        activity = viewModel,
                        context = appContext,
                        selectedMenuItem = 1
                    )
                )
            }

            horizontalSpacer(5.dp)

            // 右上角下载按钮
            Image(
                painter = painterResource(R.drawable.download),
                contentDescription = null,
                modifier = Modifier
                    .clickableSimple(ClickActionLambda(dialogState, drawState,viewModel,14))
                    .width(30.dp)
                    .padding(horizontal = 4.5f.dp),
                colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.onSurface)
            )
            // The trailing space keeps the download icon off the bar's right edge.
            Spacer(modifier = Modifier.width(5.dp))
        }
    }

    companion object {
        // 菜单项Composable函数
        @Composable
        fun menuItem(selectionExpanded: MutableState<Boolean>, idx: Int,text: String, showVIP: Boolean = false, onClick: () -> Unit) {
            // remember(onClick) rebuilds the MenuItemClick wrapper only when a different onClick
            // is passed. The wrapper also receives selectionExpanded.
            Row(
                modifier = Modifier
                    .clickable(onClick = remember(onClick) { MenuItemClick(onClick, selectionExpanded) })
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text colour comes from ThemeColors by idx, so callers pick an entry's colour
                // by its position.
                Text(
                    text = text,
                    color = ThemeColors.getColorToken14At(idx)
                )
                // The badge is tinted with the theme's primary colour and sits 5dp after the text.
                // Without showVIP, the row holds only the text.
                if (showVIP) {
                    horizontalSpacer(5.dp)
                    Image(
                        painter = painterResource(R.drawable.vip_border),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.primary)
                    )
                }
            }
        }
    }
}
