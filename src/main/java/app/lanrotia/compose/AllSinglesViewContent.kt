/*
 * Lays out the all-singles screen: a header row showing work.singleCount and the current sort
 * order, a dropdown of sort choices, then a lazy list of singles, with a preview pager layered
 * over everything. The menuExpanded state is shared by the sort row's click action, the menu's
 * dismiss action and the menu content, so all three read and change the same flag. model.orderType
 * feeds both the sort label and the list's key, so a new order relabels the header and rebuilds
 * the list. The list's scroll position lives in the listState passed to the constructor.
 */
package app.lanrotia.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.annotatedHtml
import app.calligraphy.normalHorizontalDivider
import androidx.compose.ui.res.painterResource
import app.calligraphy.toLocalVariant
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui.compose.StateActionLambda as MenuActions
import com.galterel.shufa.data.LanrotiaSingle
import app.ui.home.openSingleActivity
import app.ui.home.SinglePreviewPager
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.wangxz.shufa.R

/*-***********************
main content
 ************************/
internal class AllSinglesViewContent(
    private val model: AllSingleViewModel,
    private val work: LanrotiaWork,
    private val menuExpanded: MutableState<Boolean>,
    private val listState: LazyListState,
    private val topPadding: Float,
    private val context: Context
) {
    /**
     * Composes the screen on each call; only the top inset of innerPadding is applied, while the
     * bottom, start and end insets are ignored, so the surface fills down to the bottom edge.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        Box(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                /*-***********************
                Section beginning
                 ************************/
                normalHorizontalDivider()
                // SpaceEvenly shares the free width equally around the count text and the sort
                // control, so the two stay spread out on any screen width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 单字总数
                    Text(
                        text = annotatedHtml(
                            13.sp,
                            "${"single_zi".toLocalVariant()} <font color=\"#800000\"><big>${work.singleCount}</big></font>"
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                    )

                    //排序
                    Box(
                        modifier = Modifier.wrapContentSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // clip comes before clickable so the press ripple stays inside the rounded
                        // corners, and padding comes after so the 3dp by 2dp margin is part of the
                        // touch area. remember keeps one MenuActions instance across
                        // recompositions.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(3.dp))
                                .clickable(onClick = remember { MenuActions(4, menuExpanded as MutableState<Any>) })
                                .padding(horizontal = 3.dp, vertical = 2.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.sort),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp),
                                tint = ThemeColors.getColorToken13()
                            )
                            horizontalSpacer(2.dp)
                            // Reads model.orderType.value during composition, so changing the
                            // order recomposes this text; label() gives the name and 排序 is
                            // appended, so a label X shows as X排序.
                            val sortText =
                                "${(model.orderType.value as ArticlePageKt).label()}排序"
                            Text(
                                text = sortText,
                                color = ThemeColors.getColorToken13(),
                                fontSize = 13.5.sp,
                            )
                        }
                        // 排序菜单
                        DropdownMenu(
                            expanded = menuExpanded.value,
                            onDismissRequest = remember { MenuActions(5, menuExpanded as MutableState<Any>) },
                            modifier = Modifier
                                .crop(Dimens.menuCorner)
                                .background(MaterialTheme.colorScheme.surface)
                        ) {
                            // Built with the same model and menuExpanded state as the row above,
                            // then invoked with the DropdownMenu's ColumnScope as receiver, so its
                            // items lay out in the menu's column.
                            SortMenuContent(
                                model, menuExpanded
                            )(this)
                        }
                    }
                }
                /*-***********************
                main body
                 ************************/
                // 排序或列表键变化时重建列表
                key(model.orderType.value, model.listKey.value) {
                    // Although key discards and rebuilds this LazyColumn, listState comes from the
                    // constructor rather than from inside key, so the same state object is reused
                    // after a rebuild. LanrotiaListContent2 acts as the LazyListScope content
                    // builder and receives topPadding and context.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        content = LanrotiaListContent2(
                            model,
                            topPadding,
                            context
                        )
                    )
                }
            }
            // The pager is drawn last, so it appears above the list. The loading state must hold a
            // List<LanrotiaSingle>; the cast is unchecked.
            SinglePreviewPager(
                model = model,
                singles = model.loadingState.value as List<LanrotiaSingle>,
                emptySingle = model.emptySingle.value as LanrotiaSingle?,
                onDismiss = { single: LanrotiaSingle -> context.openSingleActivity(single, model.loadingState.value) }
            )
        }
    }


}
