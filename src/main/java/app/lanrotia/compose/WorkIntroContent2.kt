/*
 * Fills the scaffold content of a work's detail screen. The top divider comes first, then a
 * weighted, scrollable column of the work's header and labelled fields, then a second divider and
 * a tappable row. Tapping that row starts ImageActivity with the work's pictures. The scroll
 * position lives in the ScrollState passed in, and the work is read from the activity on each
 * composition. Each field row comes from itemView, and optional fields are left out rather than
 * shown empty.
 */
package app.lanrotia.compose

import android.content.Intent

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.account.ListFilter
import app.helpers.LocaleText
import app.helpers.LocaleText as CollectionUtils
import app.calligraphy.lightHorizontalDivider
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

class WorkIntroContent2(
    private val scrollState: ScrollState,
    private val activity: WorkIntroActivity,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(p1: PaddingValues) {
        Column(
            modifier = Modifier.padding(top = p1.calculateTopPadding()).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            lightHorizontalDivider()

            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(scrollState).padding(vertical = 0.dp, horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                verticalSpacer(20.dp)

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    activity.Header()

                    // The mark icon is drawn under the header only when isTrue() returns false for
                    // the work.
                    if (!activity.work.isTrue()) {
                        MarkIcon(size = 18.dp)
                    }
                }
                verticalSpacer(5.dp)

                activity.work.run {
                    itemView(
                        name = LocaleText.choose("名称", "名稱"),
                        content = chineseName()
                    )
                    // The version row is skipped when this chain yields null.
                    chineseVersion()?.nullIfEmpty()?.let {
                        itemView(
                            name = LocaleText.choose("版本", "版本"),
                            content = it
                        )
                    }
                    dynasty.run {
                        itemView(
                            name = "朝代",
                            content = CollectionUtils.pickText(label, altLabel)
                        )
                    }
                    itemView(
                        name = LocaleText.choose("作者", "作者"),
                        content = chineseAuthor(),
                    )
                    // The time row appears only for a positive ceYear; with 353 the content is the
                    // chineseYear() text followed by 353 and a year suffix in parentheses.
                    if (ceYear > 0) {
                        itemView(
                            name = LocaleText.choose("时间", "時間"),
                            content = "${chineseYear()}(${ceYear}年)"
                        )
                    }
                    itemView(
                        name = LocaleText.choose("类型", "類型"),
                        content = type.displayName()
                    )
                    // Works of type ListFilter.Hua skip the script and size rows. For every other
                    // type shuType must be non-null, or the !! throws during composition.
                    if (type != ListFilter.Hua) {
                        itemView(
                            name = LocaleText.choose("书体", "書體"),
                            content = font.displayName()
                        )
                        shuType!!.run {
                            itemView(
                                name = "尺寸",
                                content = LocaleText.choose(label, altLabel)
                            )
                        }
                    }
                    // The count row appears only when hasSingle() is true.
                    if (hasSingle()) {
                        itemView(
                            name = LocaleText.choose("单字", "單字"),
                            content = "${singleCount}"
                        )
                    }
                    // Intro and text rows are dropped when nullIfEmpty gives null.
                    chineseIntro().nullIfEmpty()?.let { content ->
                        itemView(
                            name = LocaleText.choose("简介", "簡介"),
                            content = content
                        )
                    }
                    chineseText().nullIfEmpty()?.let { content ->
                        itemView(
                            name = LocaleText.choose("释文", "釋文"),
                            content = content
                        )
                    }
                    // This spacer sits inside the scroll column, so it scrolls with the fields.
                    verticalSpacer(10.dp)
                }
            }
            lightHorizontalDivider()

            Row(
                modifier = Modifier
                    .clickable {
                        activity.startActivity(Intent(
                            activity,
                            ImageActivity::class.java
                        ).apply {
                            putExtra(Const.INDEX, 0)
                            putExtra("workId", activity.work.id)
                            // putStringArrayListExtra takes an ArrayList, so the picture list is
                            // copied into one. Index 0 sends the viewer to the first picture.
                            putStringArrayListExtra(Const.WORK_URL_LIST, ArrayList(activity.work.chinesePictures()))
                        })
                    }
                    .padding(vertical = 5.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = "查看",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )
            }
        }
    }
}
