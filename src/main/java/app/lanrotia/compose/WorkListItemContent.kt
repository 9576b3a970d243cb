/*
 * Draws one clickable row of a work list for a list of works, taking every label from the first
 * work and using the list size for the count and the click behaviour. Tapping opens that work's
 * intro when the list has one entry, and otherwise hands the whole list to the view model. The
 * left column holds the title line with badges and, for generally recognized works, an author or
 * year line. The right side holds chips and an action button, and rows within a group are
 * separated by a 15dp spacer.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.account.Authenticity
import app.account.ListFilter
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.lanrotia.compose.WorkListUi as ThemeColors
import app.lanrotia.compose.WorkListUi as Labels
import app.lanrotia.compose.WorkListUi as UiHelper
import app.lazy.LazyFactory as WorkColors
import app.util.ShuTypeLabels
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.wangxz.shufa.R

@Composable
fun LazyItemScope.WorkListItemContent(
    works: List<LanrotiaWork>,
    groupIndex: Int,
    group: Map.Entry<*, List<*>>,
    viewModel: LanrotiaViewModel
) {
    // works must not be empty, because first() throws on an empty list. Every label below comes
    // from this first entry.
    val work = works.first()
    // Caps the title width at 40% of the display width after removing 30dp, which equals the row's
    // two 15dp side paddings. For example, a 390dp display gives (390 - 30) * 0.4 = 144dp.
    val maxWidth = (UiHelper.displayWidth() - 30.dp) * 0.4f
    Row(
        modifier = Modifier
            .clickable(onClick = {
                val cls = works
                val model = viewModel
                if (cls.size == 1) {
                    // A one-entry list goes straight to the intro callback for that work.
                    model.onClickWorkIntro.invoke(work as LanrotiaWork)
                } else {
                    // Several works open a chooser through the view model with the full list, not
                    // just the first work.
                    model.showWorkList(cls)
                }
            })
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.wrapContentHeight(), horizontalAlignment = Alignment.Start) {
            Row (verticalAlignment = Alignment.Top) {
                // The title is passed as HTML so a grouped row can show its count in small text.
                // For example, 3 works render "name<small>(3)</small>", while one work renders the
                // bare name. It is cut to two lines with an ellipsis at maxWidth.
                Text(
                    UiHelper.annotatedHtml(17.5.sp, works.size.let { if (it > 1) "${work.baseChineseName()}<small>($it)</small>" else work.baseChineseName() }),
                    modifier = Modifier.alignByBaseline().widthIn(max=maxWidth),
                    color = WorkColors.textColor(WorkColors.styleOf(work), MaterialTheme.colorScheme.onSurface),
                    fontSize = 17.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The version label is only shown for a one-work row, and only when
                // chineseVersion() passes nullIfEmpty().
                if (works.size == 1) {
                    work.chineseVersion().nullIfEmpty()?.let {
                        3.dp.horizontalSpacer()
                        Text(
                            it,
                            modifier = Modifier.alignByBaseline(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            style = TextDefaults.bodyTextStyle
                        )
                    }
                }
                // The authenticity tag appears for every status except GenerallyRecognized. It is
                // centered vertically, while the texts are aligned by baseline.
                if ( work.authenticity !=  Authenticity.GenerallyRecognized) {
                    5.dp.horizontalSpacer()
                    authenticityTag(work, Modifier.align(Alignment.CenterVertically))
                }
                // VIP works get a 16dp icon tinted with the theme's primary color.
                if (work.vip) {
                    5.dp.horizontalSpacer()
                    Image(
                        UiHelper.painter(R.drawable.vip_border),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically).size(16.dp),
                        colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.primary)
                    )
                }
            }
            // Only generally recognized works get a second line. It shows the author, but for one
            // specific author value it shows the year instead, written as chineseYear followed by
            // ceYear in parentheses, e.g. "Y(353)". Nothing is drawn when the chosen text ends up
            // null.
            if ( work.authenticity ==  Authenticity.GenerallyRecognized)
                (if (work.author != "王羲之") work.chineseAuthor() else work.chineseYear().nullIfEmpty()?.let { "$it(${work.ceYear})" }).nullIfEmpty()?.let { Text(
                    it,
                    color = ThemeColors.authorColor,
                    fontSize = 12.sp
                ) }
        }
        // The weight takes up the leftover width, so the chips and button sit at the right end of
        // the row.
        Spacer(Modifier.weight(1f).requiredWidth(10.dp))
        // The single-character count chip is hidden at zero. Otherwise the count is joined to the
        // "single_zi" label, e.g. 12 becomes "12" plus that label.
        if (work.singleCount > 0) Text(
            (work.singleCount.toString() + Labels.sLabel("single_zi")),
            modifier = Modifier
                .wrapContentSize()
                .background(
                    MaterialTheme.colorScheme.surfaceContainer,
                    MaterialTheme.shapes.small
                )
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .clip(MaterialTheme.shapes.medium),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            style = TextDefaults.bodyTextStyle
        )
        // Works of type Hua show their type name as the only chip. All other works show a
        // script-type chip followed by the font name.
        if (work.type != ListFilter.Hua) {
            Spacer(Modifier.width(5.dp))
            // A null shuType yields an empty string, but the chip's background and padding are
            // still drawn.
            Text(
                (work.shuType
                    ?.let {
                        ShuTypeLabels.label(it.type, it.chineseName)
                    }) ?: "",
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        MaterialTheme.colorScheme.surfaceContainer,
                        MaterialTheme.shapes.small
                    )
                    .padding(horizontal = 3.dp, vertical = 2.dp)
                    .clip(MaterialTheme.shapes.medium),
                color = ThemeColors.tagColor,
                fontSize = 12.sp,
                style = TextDefaults.bodyTextStyle
            )
            Spacer(Modifier.width(5.dp))
            Text(
                work.font.displayName(),
                color = ThemeColors.fontColor,
                fontSize = 12.sp
            )
        } else {
            Spacer(Modifier.width(5.dp))
            Text(
                work.type.displayName(),
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        MaterialTheme.colorScheme.surfaceContainer,
                        MaterialTheme.shapes.small
                    )
                    .padding(horizontal = 3.dp, vertical = 2.dp)
                    .clip(MaterialTheme.shapes.medium),
                color = ThemeColors.tagColor,
                fontSize = 12.sp,
                style = TextDefaults.bodyTextStyle
            )
        }
        Spacer(Modifier.width(10.dp))
        // The click handler is built by SubmitListAction from the view model, the whole works list
        // and the value 1. The button content comes from WorkListButton.
        Button(
            onClick = SubmitListAction(viewModel, works, 1),
            modifier = Modifier.height(30.dp).widthIn(min = 60.dp),
            shape = MaterialTheme.shapes.medium,
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp),
            content = WorkListButton.content
        )
    }
    // no spacer after the last work of a group
    if (groupIndex != group.value.lastIndex) {
        // groupIndex is compared with group.value.lastIndex, so it is this row's position within
        // the group. For example, with 3 entries the spacer follows rows 0 and 1 only.
        UiHelper.verticalSpacer(15.dp)
    }
}
