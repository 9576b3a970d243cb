package app.ui.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.TextUnit
import app.account.AppSettings
import app.calligraphy.clickableSimple
import coil.compose.AsyncImagePainter
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.geometry.Size
import app.account.BitmapFilter
import app.search.SearchOrder
import app.vision.AnalyzeState
import app.ui2.DictType
import app.view.DropDownStyle
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The names the callers use for the composables and effects of this package.

@Composable fun homePage(viewModel: HomeViewModel) = HomePage(viewModel)

@Composable fun dictDrawer(model: HomeViewModel) = DictDrawer(model)

@Composable fun dictNavigationBar(model: HomeViewModel) = DictNavigationBar(model)

@Composable fun dictSearchBox(model: HomeViewModel) = DictSearchBox(model)

@Composable fun dictPagerPage(viewModel: HomeViewModel, showAll: Boolean) = HomePageContent(viewModel, showAll)()

@Composable fun dictPagerContent(model: HomeViewModel, page: Int) = DispatchingComposable(page, model.searchState)()

@Composable
fun dictSearchBoxContent(color: Color, cornerRadius: Dp, expanded: MutableState<Boolean>, dictType: MutableState<DictType>, model: HomeViewModel) =
    DictSearchBoxContent(color, cornerRadius, expanded, dictType, model)()

@Composable
fun dictSearchBoxActions(model: HomeViewModel, onSearch: () -> Unit, query: MutableState<String>) =
    SearchBoxContent(model, { onSearch() }, query)()

/** 搜索框末尾的筛选文字 */
@Composable
fun dictFilterLabel(model: HomeViewModel, label: MutableState<String>) = Text(label.value, fontSize = 12.sp)

@Composable fun BoxScope.dictNavBadge(model: HomeViewModel) = DictNavBadgeContent(model)(this)

@Composable fun RowScope.Image(viewModel: HomeViewModel) = ExpandToggleIcon(viewModel)(this)

fun LazyListScope.EmptyItemContent(
    teamArray: List<Map.Entry<Any?, List<LanrotiaSingle>>>,
    viewModel: HomeViewModel,
    screenWidth: Dp,
    sortOption: SearchOrder,
) = LazyGroupsBuilder(teamArray, viewModel, screenWidth, sortOption)

@Composable
fun DropDownMenuButton(textString2: String, isExpanded: MutableState<Boolean>, modifier: Modifier, style: DropDownStyle) =
    app.view.DropDownMenuButton(textString2, isExpanded, modifier)

/** 分组菜单：选一组，列表滚到该组 */
class BackPressLambda(
    private val filterModes: State<List<String>>,
    private val bookMenuExpanded: MutableState<Boolean>,
    private val currentBookIndexState: MutableIntState,
    private val stopScrolling: MutableState<Boolean>,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        filterModes.value.forEachIndexed { index, label ->
            DropdownMenuItem(text = { Text(label) }, onClick = {
                bookMenuExpanded.value = false
                currentBookIndexState.intValue = index
                stopScrolling.value = !stopScrolling.value
            })
        }
    }
}

/** 书体菜单：选一种书体，只看它的单字 */
class MenuContentLambda(
    private val viewModel: HomeViewModel,
    private val filterMenuExpanded: MutableState<Boolean>,
    private val bookMenuExpanded: MutableState<Boolean>,
    private val index_plus_1: Int,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        val coroutineScope = rememberCoroutineScope()
        viewModel.countLabels.value.forEach { (font, label) ->
            DropdownMenuItem(text = { Text(label) }, onClick = {
                filterMenuExpanded.value = false
                viewModel.selectedFont.value = font
                coroutineScope.launch(Dispatchers.IO) { viewModel.updateResults(viewModel.charResults, false) }
            })
        }
    }
}

val singleItemWidth = ItemWidth

/** 部首页 */
@Composable
fun TabClickAction(filters: FilterState) = BoxWithConstraints { RadicalListContent(filters)(this) }


/** 部首页的格子：间距与边长 */
object FilterViews {
    val itemSpacing = smallPadding
    val itemHeight = radicalTileSize
}
