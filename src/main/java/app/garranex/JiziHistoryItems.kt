/*
 * Renders one history entry inside a lazy list as a card that shows the entry text, a relative
 * timestamp, a character count and a toggle that reveals a detail row built from the entry's
 * parsed puzzle items. Expansion state is kept in the view model's dataSource map keyed by entry
 * id, and this composable only reads and flips it. Tapping opens the entry by id, long-pressing
 * runs the delete action, and a divider separates consecutive entries.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.garranex

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.countChars
import app.calligraphy.AppLazyProvider
import com.galterel.shufa.ui.tool.PuzzleLog
import json.fromJson
import app.calligraphy.lightHorizontalDivider
import app.theme.AppTheme as GalterelTheme
import app.theme.TextDefaults
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.ui.tool.JiziPageViewModel
import java.util.Calendar

@Composable
internal fun LazyItemScope.JiziHistoryItems(
    index: Int,
    list: List<HistoryLog>,
    viewModel: JiziPageViewModel,
    context: Context,
) {
    val item = list[index]
    // extra must be non-null PuzzleLog JSON, because a null extra throws here; the parsed items
    // are used only by the expanded detail row.
    val items = fromJson<PuzzleLog>(item.extra!!).items
    val expanded = remember {
        // getOrPut keeps one state per id in the view model, so a toggled entry stays expanded
        // when its lazy item leaves and re-enters composition, while remember only caches the
        // lookup.
        viewModel.dataSource.value.getOrPut(item.id) { mutableStateOf(false) }
    }

    // A tap opens the entry by its id converted to text, and a long press builds a
    // DeleteHistoryAction and invokes it at once.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = { context.openJiziWithText("${item.id}") },
                onLongClick = { DeleteHistoryAction(viewModel, item)() }
            )
            .heightIn(min = 40.dp)
            .wrapContentHeight()
            .padding(vertical = 10.dp, horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // weight(1f) gives the text column all the width the toggle button leaves free.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.text,
                    maxLines = 30,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = .85f),
                    style = TextDefaults.bodyTextStyle
                )

                // 第二行：时间和字数
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {
                    val itemTime = item.time
                    // 主要信息
                    Text(
                        text = run {
                            val now = Calendar.getInstance()
                            val record = Calendar.getInstance().apply {
                                time = itemTime
                            }
                            val diff = now.time.time - itemTime.time
                            // Counts whole elapsed days and truncates, so 47 hours gives 1.
                            val days = diff / 86400000

                            // Only day-of-month is compared: for 23:00 on the 10th seen at 01:00
                            // on the 11th, days is 0 and dayDiff is 1, which shows yesterday plus
                            // hour and minute. Across a month boundary dayDiff turns negative and
                            // falls to the else branch.
                            val dayDiff = now.get(Calendar.DAY_OF_MONTH) - record.get(Calendar.DAY_OF_MONTH)
                            when {
                                // Within three elapsed days the label is relative; older entries
                                // use the day-time format in the current year and DATE_MINUTES in
                                // any other year.
                                days < 3 ->
                                    when (dayDiff) {
                                        0 -> AppLazyProvider.DATE_HOUR_MINUTE.value.format(itemTime)
                                        1 -> "昨天 " + AppLazyProvider.DATE_HOUR_MINUTE.value.format(itemTime)
                                        2 -> "前天 " + AppLazyProvider.DATE_HOUR_MINUTE.value.format(itemTime)
                                        else -> AppLazyProvider.DATE_CHINESE_DAY_TIME.value.format(itemTime)
                                    }
                                now.get(Calendar.YEAR) == record.get(Calendar.YEAR) -> AppLazyProvider.DATE_CHINESE_DAY_TIME.value.format(itemTime)
                                else -> AppLazyProvider.DATE_MINUTES.value.format(itemTime)
                            }
                        },
                        fontSize = 12.sp,
                        color = GalterelTheme.getThirdBrand(MaterialTheme.colorScheme),
                        style = TextDefaults.bodyTextStyle
                    )
                    // Pushes the character count to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "(${item.text.countChars()}字)",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = GalterelTheme.getThirdBrand(MaterialTheme.colorScheme)
                    )
                }
            }

            // This writes to the shared state object, so the view model map sees the change as
            // well.
            IconButton(onClick = { expanded.value = !expanded.value }) {
                Icon(
                    imageVector = if (expanded.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        AnimatedVisibility(visible = expanded.value) {
            // The returned function is applied with this AnimatedVisibility scope as its receiver.
            JiziHistoryRow(context, item, items)(this)
        }
    }
    // Draws a divider only between entries, with none after the last one.
    if (index != list.lastIndex) {
        lightHorizontalDivider(15.dp)
    }
}
