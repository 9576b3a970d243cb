/*
 * Renders one cell for a group of works that share a BoxWithConstraints. A column holds a cover
 * block chosen from the list above a one-line title row. When every work in the group is vip, a
 * platform view badge is stacked over the column. When work.isTrue() is false, a tag is placed in
 * the top-end corner. Each overlay is emitted after the column in the same box scope, so it draws
 * on top of the cover and the title.
 */
package app.lanrotia.compose

import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.calligraphy.annotatedHtml
import app.lazy.LazyFactory.resolveColor
import app.lazy.LazyFactory.workColors as titleColorOf
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.view.VipBadge
import app.view.VipBadgeLayout
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

class WorkItemContent(
    private val works: List<LanrotiaWork>,
    private val work: LanrotiaWork,
    private val viewModel: LanrotiaViewModel
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        Column(
            Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // If the list has other than one entry, including an empty list, the cover uses the
            // first work with hasSingle() and falls back to work. With exactly one entry, the
            // cover is that entry, which need not be work itself.
            if (works.size != 1) {
                blockItem(viewModel, works.firstOrNull { it.hasSingle() } ?: work)
            } else {
                blockItem(viewModel, works.first())
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 4.dp).padding(horizontal = 2.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // The count is appended as HTML and parsed by annotatedHtml. For example, three
                // works give the base name followed by "<small>(3)</small>", while a single work
                // adds nothing.
                val suffix = if (works.size > 1) "<small>(${works.size})</small>" else ""
                val name = work.baseChineseName().plus(suffix)
                Text(
                    annotatedHtml(13.sp, name),
                    Modifier.alignByBaseline(),
                    color = resolveColor(titleColorOf(work), MaterialTheme.colorScheme.onSurface),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextDefaults.bodyTextStyle
                )

                // The version label appears only for a single work. nullIfEmpty skips both the
                // spacer and the label when there is no version text. Both texts align by baseline
                // even though they are 13 sp and 11 sp.
                if (works.size == 1) {
                    work.chineseVersion().nullIfEmpty()?.let {
                        2.dp.horizontalSpacer()
                        Text(
                            it,
                            Modifier.alignByBaseline(),
                            color = ThemeColors.getColorToken09(),
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextDefaults.bodyTextStyle
                        )
                    }

                }


            }
        }

        // The badge needs every work to be vip. An empty list also passes, because both sizes are
        // 0.
        val vipWorks = works.filter { it.vip }
        if (vipWorks.size == works.size) {
            val context = LocalContext.current
            // Adds view to Compose
            val badge = remember {
                VipBadgeLayout(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this.badge = VipBadge()
                    invalidate()
                }
            }

            AndroidView(
                { badge },
                modifier = Modifier.fillMaxSize()
            )
        }

        // align is a BoxScope modifier, so it has to be taken from the received scope. The tag is
        // pinned top-end with 3 dp of top padding and 5 dp of end padding.
        if (!work.isTrue()) {
            val badge = scope.run {
                Modifier.align(Alignment.TopEnd)
            }
            authenticityFakeTag(badge.padding(top = 3.dp, end = 5.dp), 16.dp, 10.dp)
        }
    }

    private @Composable
    /**
     * weight(1f, false) lets the cover take up to the height left over in the column without being
     * forced to fill it, which keeps room for the title row beneath it. BindCover supplies the
     * content of the inner box.
     */
    fun ColumnScope.blockItem(viewModel: LanrotiaViewModel, work: LanrotiaWork) {
        Column(
            Modifier
                .padding(horizontal = 0.dp)
                .fillMaxHeight()
                .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BoxWithConstraints(
                Modifier.fillMaxSize(),
                content = BindCover(work, viewModel)
            )
        }
    }
}
