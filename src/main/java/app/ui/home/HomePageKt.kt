package app.ui.home

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.AzureConfig
import com.galterel.shufa.ui.home.HomeViewModel
import com.wangxz.shufa.R
import app.calligraphy.CalligrapherView
import common.FillSpacer
import app.calligraphy.clickableSimple
import androidx.compose.ui.res.painterResource as imagePainter
import app.calligraphy.normalHorizontalDivider
import app.calligraphy.toLocalVariant
import app.helpers.LocaleText
import app.account.AppSettings
import app.dashboard.CharTables
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.ThemeColors
import util.renderBeitieThumbnail
import widget.EditBoxLambdas
import widget.SearchTextField
import widget.ToggleGroup
import java.util.Calendar
import java.util.Date

@Composable
fun DictSearchBox(model: HomeViewModel) {
    // remember keeps the first state object read from model.searchText for the life of this
    // composable. inputText reads and writes through it, so typing updates the ViewModel's own
    // state, and the same object goes to dictSearchBoxActions.
    val inputState = remember { model.searchText }
    var inputText by inputState
    val focusManager: FocusManager = LocalFocusManager.current
    val context: Context = LocalContext.current

    // Used for both the keyboard search action and words picked in EditBoxLambdas. Focus is
    // cleared before model.search runs, so searchFocused can turn off and the shadow and hint
    // change before the search starts.
    val handleTabClick: () -> Unit = {
        focusManager.clearFocus()
        model.search(context)
    }

    val mainColor: Color = MaterialTheme.colorScheme.background
    val borderColor: Color = Color.Gray.copy(alpha = 0.75f)
    val cornerRadius: Dp = 4.dp

    // Starts false and is only read or changed by dictSearchBoxContent and DictSearchHint; nothing
    // in this function sets it.
    val hasFocus = remember { mutableStateOf(false) }
    // Captured once on first composition, so later reassignments of model.matchMode are not seen
    // here, though changes inside a shared state object still are.
    val cachedHistory = remember { model.matchMode }

    // Holds the filter text shown as the trailing icon. The LaunchedEffect below also runs on
    // first composition, so the label is recomputed once right away, then again whenever the
    // radical, stroke or structure selection changes.
    val Index1 = remember { mutableStateOf(model.filter.label()) }
    // 筛选条件变化时刷新标签
    LaunchedEffect(model.searchState.radicals.value, model.searchState.strokes.value, model.searchState.structures.value) {
        Index1.value = model.filter.label()
    }

    Column(
        modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 2.dp, bottom = if(model.isCompact()) 4.dp else 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally // 居中
    ) {

        // 搜索框外框，高度36
        Row(
            modifier = Modifier
                .border(
                    width = 0.5.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(cornerRadius)
                )
                .padding(1.dp)
                .shadow(elevation = if (model.searchFocused.value) 4.dp else 0.dp) // 阴影
                .clip(RoundedCornerShape(cornerRadius))
                .fillMaxWidth()
                .height(36.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The left part of the box (type selector content) sits on its own surface with a 1dp
            // shadow, separated from the text field by the divider below.
            Surface(
                shadowElevation = 1.dp
            ) {
                dictSearchBoxContent(
                    mainColor,
                    cornerRadius,
                    hasFocus,
                    cachedHistory,
                    model
                )
            }

            VerticalDivider(
                thickness = 0.6.dp,
                color = borderColor
            )

            // 以下搜索框
            SearchTextField(
                modifier = Modifier.fillMaxHeight().fillMaxWidth().background(MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius))
                    .padding(start = 5.dp),
                value = inputText,
                onValueChange = remember<(String) -> Unit> { { newText -> inputText = newText } },
                onSearch = handleTabClick,
                contentPadding = 0.dp,
                focusState = model.searchFocused,
                leadingIcon = { dictSearchBoxActions(model, handleTabClick, inputState) },
                singleLine = true,
                textStyle = LocalTextStyle.current.copy(
                    fontSize = 16.5.sp,
                ),
                trailingIcon = { dictFilterLabel(model, Index1) },
                // The hint: the dictionary type, or while the type menu is open the placeholder text.
                placeholder = { DictSearchHint(model, hasFocus)(model.searchFocused.value) }
            )
        }

        // Choosing a word here puts it into the field and then runs the same
        // clear-focus-and-search path as the keyboard action.
        EditBoxLambdas(model = model) { word: String ->
            inputText = word
            handleTabClick()
        }
    }
}

@Composable
fun HomePage(viewModel: HomeViewModel) {
    // Every drawer transition the user triggers is reported to the ViewModel as open or closed and
    // then allowed, since the lambda always returns true; the ViewModel is therefore told before
    // the drawer moves.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed, confirmStateChange = { targetState ->
        viewModel.act(
            ACtion.SetDrawerState(targetState == DrawerValue.Open)
        )
        true
    })

    // 按配置和日期决定是否显示 GalterelCard
    var demo = false
    // With no config the card flag stays false and the date check is skipped.
    val AzCfg: AzureConfig? = AppSettings.azureConfig
    if (AzCfg != null) {
        // Day of month comes from the current time in the default time zone, ranging 1 to 31. On
        // the 31st with showGalterelDay = 5 the remainder is 1, so the card is hidden.
        val calendar = Calendar.getInstance().apply {
            time = Date()
        }
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Only when a config is present, the maker is not HUAWEI, the card flag is on, and the day
        // of the month is a multiple of showGalterelDay. With showGalterelDay = 5 that is days 5, 10,
        // 15, 20, 25 and 30; with 1 it is every day. A showGalterelDay of zero makes the Int
        // remainder throw ArithmeticException.
        if (!Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) &&
                AzCfg.showGalterelAppCard &&
                day % AzCfg.showGalterelDay == 0) {
            demo = true
        }
    }

    // 抽屉状态与 ViewModel 不一致时同步
    if (drawerState.isOpen != viewModel.drawerOpen.value) {
        // While the two differ, the drawer is opened or closed to the ViewModel's state; the branch
        // leaves the composition once the two agree.
        DrawerSyncEffect(viewModel, drawerState)
    }


    // demo is recomputed on every recomposition of HomePage, so the card can appear or vanish when
    // the date changes and the page redraws.
    ModalNavigationDrawer(
        drawerContent = {
            DictDrawer(viewModel)
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
        content = {
            dictPagerPage(viewModel, demo)
        }
    )
}

@Composable
fun DictDrawer(model: HomeViewModel) {
    // The drawer panel is 80% of the available width and full height, with the title row, the
    // controls row and the filter pager stacked top down.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.background(MaterialTheme.colorScheme.surface).padding(top = 10.dp)
            .fillMaxHeight().fillMaxWidth(0.8f)
    ) {
        // 标题
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "filter".toLocalVariant(),
                modifier = Modifier,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.tertiary
            )
            Spacer(modifier = Modifier.width(3.dp))

            Image(
                painter = imagePainter(R.drawable.filter),
                contentDescription = null,
                modifier = Modifier.width(18.dp).padding(horizontal = 1.dp).wrapContentHeight(),
                colorFilter = ColorFilters.tint(
                    color = MaterialTheme.colorScheme.tertiary
                ),
            )

            FillSpacer()

            Icon(
                Icons.Rounded.Close,
                contentDescription = null,
                modifier = Modifier.size(17.dp).clickableSimple { model.act(ACtion.ToggleDrawer) },
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // Pager 状态
        val pagerState = rememberPagerState(pageCount = { CharTables.pageCount() as Int })

        // User swiping is disabled on the pager below, so this effect is what changes pages. It
        // jumps without animation each time pageIndex changes, and on first composition it moves
        // to the stored index.
        LaunchedEffect(model.pageIndex.intValue) {
            pagerState.scrollToPage(model.pageIndex.intValue)
        }

        // 控制区
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 记录交互源（按压状态）
            val interactionSource = remember { MutableInteractionSource() }
            // True only while the reset row is being held down, because the same interaction
            // source is passed to its clickable.
            val isPressed = interactionSource.collectIsPressedAsState().value

            // 按压时颜色变淡 0.5
            val textColor = if (isPressed) {
                // While pressed, the reset text drops to half-opacity red; otherwise it is solid
                // red.
                Color.Red.copy(alpha = 0.5f)
            } else {
                Color.Red
            }

            // 按钮组

            ToggleGroup(model = model)

            // No ripple is drawn (indication = null), so the colour change above is the only press
            // feedback. A click sends CharTablesReset and does nothing else here.
            Row(
                modifier = Modifier.defaultMinSize(minHeight = 24.dp).clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    model.act(ACtion.CharTablesReset)
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "reset".toLocalVariant(),
                    fontSize = 13.sp,
                    color = textColor // 按压时变色
                )
            }
        }

        normalHorizontalDivider()

        // Each page is built by dictPagerContent for its index; pages only change through
        // pageIndex as described above.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false
        ) { page -> dictPagerContent(model, page) }
    }
}

/**
 * Lays out the top bar: CalligrapherView at the start, a weighted spacer taking all free width,
 * and the badged menu entry pushed to the end.
 */
@Composable
fun DictNavigationBar(model: HomeViewModel){
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .padding(start = 10.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        CalligrapherView()
        // 伸缩元素，撑满左右
        Spacer(modifier = Modifier.weight(1f))
        // The badge and its content come from dictNavBadge and dictNavBadgeContent, both given the
        // same model. The box is tagged with the layout id "menu".
        BadgedBox(
            badge = { dictNavBadge(model) },
            modifier = Modifier.layoutId("menu")
        ) {
            dictNavBadgeContent(model)
        }
    }
}
