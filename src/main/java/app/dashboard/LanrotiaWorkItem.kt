/*
 * Renders one row of the works settings list. The left column shows the work's name, an optional
 * version, an authenticity tag for works where isTrue is false, a VIP mark, and a subtitle for
 * works where it is true. The right side holds two switches, search and collect. Each switch reads
 * a MutableState from the view model's workFlags map, and a LaunchedEffect persists every change
 * through the searchEnabled and collectEnabled properties into AppSettings. A divider follows
 * every row except the last. The untyped LazyItemScope overload casts the list and calls the typed
 * factory.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.authenticityTag
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.nullIfEmpty
import app.lanrotia.compose.isTrue
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.lazy.LazyFactory
import com.galterel.shufa.data.LanrotiaWork
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.account.AppSettings
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.wangxz.shufa.R

/**
 * The returned lambda indexes works directly, so the index must lie within works or works[index]
 * throws.
 */
fun LanrotiaWorkItem(
    works: List<LanrotiaWork>,
    activity: LanrotiaSettingsActivity
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val work = works[index]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 10.dp)
            .padding(start = 10.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The name is 18sp and the version is 13sp; alignByBaseline on both keeps their
                // text lines level despite the size difference.
                Text(
                    text = work.chineseName(),
                    modifier = Modifier.alignByBaseline(),
                    fontSize = 18.sp,
                    color = LazyFactory.resolveColor(LazyFactory.workColors(work), MaterialTheme.colorScheme.onSurface)
                )

                // 如果版本信息存在且不为空，则显示版本文本
                work.chineseVersion().nullIfEmpty()?.let {
                    // The spacer is added only together with the version, so a work without a
                    // version gets no leading gap.
                    horizontalSpacer(3.dp)
                    Text(
                        text = it,
                        modifier = Modifier.alignByBaseline(),
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = TextDefaults.WorkTextStyle,
                        fontWeight = FontWeight.Medium
                    )
                }
                // isTrue gates the tag here and the subtitle below in opposite ways, so a row
                // shows either the tag or the subtitle, never both.
                if (!work.isTrue()) {
                    horizontalSpacer(5.dp)
                    work.authenticityTag(modifier = Modifier.align(Alignment.CenterVertically))
                }

                if (work.vip) {
                    horizontalSpacer(5.dp)
                    Image(
                        painter = painterResource(R.drawable.vip_border),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp),
                        colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.primary)
                    )
                }
            }

            if (work.isTrue()) {
                // 王羲之的作品显示年代，其余显示作者
                val year = (if (work.author == "王羲之") {
                    // For a year text X and ceYear N this yields "X(N)"; an empty year gives null,
                    // and no subtitle is shown.
                    work.chineseYear().nullIfEmpty()?.let { "$it(${work.ceYear})" }
                } else {
                    // An empty author also becomes null through the nullIfEmpty below, and then no
                    // subtitle Text is emitted.
                    work.chineseAuthor()
                }).nullIfEmpty()
                year?.let {
                    Text(
                        text = it,
                        color = ThemeColors.getColorToken09(),
                        fontSize = 12.sp
                    )
                }
            }
        }

        // The weighted spacer takes the leftover width, which pushes both switches to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f)) // 占满所有可用空间

        // The !! throws if this work has no entry in workFlags. Entry 0 is the search flag and
        // entry 1 is the collect flag.
        val flags = activity.viewModel.workFlags.value[work]!!

        // remember has no key, so this item keeps the first MutableState it got for as long as it
        // stays composed.
        val searchFlag = remember { flags[0] }
        val collectFlag = remember { flags[1] }

        // The effect runs on first composition and again on each value change, so it writes the
        // current value to settings once even before any toggle.
        LaunchedEffect(searchFlag.value) {
            work.searchEnabled = searchFlag.value
        }
        LaunchedEffect(collectFlag.value) {
            work.collectEnabled = collectFlag.value
        }

        // Toggling only changes the in-memory state; the LaunchedEffect above does the persisting.
        val onSearchToggle: (Boolean) -> Unit = { isChecked ->
            searchFlag.value = isChecked
        }

        val onCollectToggle: (Boolean) -> Unit = { isChecked ->
            collectFlag.value = isChecked
        }

        SwitchWithLabel(0, searchFlag.value, onSearchToggle, "搜索")
        // 添加竖直分割线
        VerticalDivider(
            modifier = Modifier
                .height(15.dp)
                .padding(horizontal = 5.dp),
            color = MaterialTheme.colorScheme.surfaceContainer
        )
        // The two switches differ only in their index, state, callback and label.
        SwitchWithLabel(1, collectFlag.value, onCollectToggle, "集字")

    }
    if (index != works.lastIndex) { lightHorizontalDivider() }
}

/** A work's row as the works list adds it (index within works). */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.LanrotiaWorkItem(works: List<*>, activity: LanrotiaSettingsActivity, index: Int) =
    LanrotiaWorkItem(works as List<LanrotiaWork>, activity)(this, index)

/** Whether a work is searched: its setting under searchKey (true until switched off). */
var LanrotiaWork.searchEnabled: Boolean
    get() = AppSettings.getBoolean2(searchKey(this), true)
    set(value) = AppSettings.putBoolean2(searchKey(this), value)

/** Whether a work's singles are used by jizi: its setting under jiziKey (true until switched off). */
var LanrotiaWork.collectEnabled: Boolean
    get() = AppSettings.getBoolean2(jiziKey(this), true)
    set(value) = AppSettings.putBoolean2(jiziKey(this), value)

/** The search and jizi switches of every listed work: the view model's searchRepository (WorkStateMapBuilder). */
@Suppress("UNCHECKED_CAST")
val LanrotiaViewModel.workFlags: State<Map<LanrotiaWork, List<MutableState<Boolean>>>>
    get() = mutableStateOf(searchRepository as Map<LanrotiaWork, List<MutableState<Boolean>>>)

/** The tag of a work not generally held authentic, as the works list calls it. */
@Composable
fun LanrotiaWork.authenticityTag(modifier: Modifier) = app.lanrotia.compose.authenticityTag(this, modifier)
