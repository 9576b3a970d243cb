/*
 * Fills a lazy list with lanrotia result rows, picking its source by the view model's
 * selection-mode flag. In selection mode it reads two optional entries from resultsState by
 * localized keys: a nested work list, handed to LanrotiaResultList.populateList under one fixed
 * heading, and a list of image matches. Each match becomes a header row plus, when expanded, one
 * row per image. Outside selection mode the whole fallbackState map goes to populateList.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.calligraphy.toLocalVariant as localizedText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.data.LanrotiaWork
import lanrotia.LanrotiaImageMatch
import app.lanrotia.compose.ImageMatchItem as LanrotiaImageItem
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * Builds the rows of the lanrotia results list; the two map states supply the lists shown in
 * selection mode and outside it.
 */
internal class LanrotiaListContent(
    private val viewModel: LanrotiaViewModel,
    private val topPadding: Dp,
    private val isLoading: MutableState<Boolean>,
    private val itemPadding: Dp,
    private val resultsState: MutableState<Map<String, Any>>,
    private val listState: MutableState<Boolean>,
    private val spacing: Dp,
    private val fallbackState: MutableState<Map<Any, List<List<LanrotiaWork>>>>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The spacer is added before any other row, so it sits at the very top whenever
        // readFlag(isLoading) is true.
        if (readFlag(isLoading)) p1.item { verticalSpacer(itemPadding) }
        if (viewModel.isSelectionMode.value) {
            // A missing key, or a value that is not a List, yields null, and this section is
            // skipped.
            val titles = resultsState.value[localizedText("title_lanrotia")] as? List<List<LanrotiaWork>>
            if (titles != null) LanrotiaResultList.populateList(
                p1,
                listState,
                viewModel,
                spacing,
                topPadding,
                mapOf("匹配碑帖" to titles),
            )
            val images =
                resultsState.value[localizedText("lanrotia_img")] as? List<LanrotiaImageMatch>
            // Each match first gets a header row built by MatchHeaderItem with 1 as its second
            // argument.
            if (images != null) images.forEach { match ->
                p1.item(content = MatchHeaderItem(match, 1))
                // The images of a match are listed only while it is expanded
                if (!match.collapse.value) {
                    // The index passed on is the image's position within its own match, so it
                    // restarts at 0 for each match.
                    match.images.forEachIndexed { index, image ->
                        p1.item { LanrotiaImageItem(index, match, image)(this) }
                    }
                }
            }
        } else LanrotiaResultList.populateList(
            p1,
            listState,
            viewModel,
            spacing,
            topPadding,
            fallbackState.value,
        )
    }
}
