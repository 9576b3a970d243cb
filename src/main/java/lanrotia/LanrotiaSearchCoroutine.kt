/*
 * Runs a keyword search over works and publishes the result to the view model: first works whose
 * name matches, then works that have images whose text matches, each group under a localized
 * section title. An empty result also shows a no_results snackbar, and onResult then runs on the
 * Main dispatcher.
 */
package lanrotia

import app.account.WorkRepository
import app.account.LanrotiaTextKt.workOfImage
import app.calligraphy.UiHelper
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import app.ui2.DialogState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanrotiaSearchCoroutine(private val viewModel: LanrotiaViewModel, private val keywordHolder: Ref.ObjectRef<String>, private val onResult: () -> Unit, ) {
    /**
     * 根据关键词搜索字帖和图片。<br></br>
     * **搜索逻辑：**<br></br>
     * title_lanrotia — 名称（name 或 nameCht）包含关键词的字帖<br></br>
     * lanrotia_img — 图片文字（text 或 textCht）包含关键词的字帖，并附带该字帖的匹配图片
     */
    suspend fun search() {
        var kw = keywordHolder.element
        val orderType = viewModel.settings.value
        val ordered = WorkRepository.getOrderedMap(orderType, true)
        // Categories hold chunks of works; only the first work of a chunk is matched, but the
        // whole chunk is kept.
        val charCardWorks = ordered.entries.flatMap { (_, categoryWorks) ->
            categoryWorks.filter { chunk ->
                val work = chunk.first()
                work.name.contains(kw) || work.nameCht?.contains(kw) == true
            }
        }
        val map = mutableMapOf<String, Any>()
        // Both sections share one insertion-ordered map, so name matches come before image
        // matches.
        if (charCardWorks.isNotEmpty()) map[UiHelper.toLocalVariant("title_lanrotia")] = charCardWorks

        val related = WorkRepository.getDao().getImagesMatchedByText("%$kw%")
        if (related.isNotEmpty()) {
            val imageWorks = related.map { workOfImage(it) }.distinct()
            // Walking ordered rather than imageWorks keeps the works in the orderType order.
            val relatedWorks = ordered.values.flatMap { categoryWorks ->
                categoryWorks.flatMap { chunk -> chunk.filter { work -> work in imageWorks } }
            }
            map[UiHelper.toLocalVariant("lanrotia_img")] = relatedWorks.map { work ->
                val images = related.filter { image -> image.workId == work.id }
                    .sortedBy { it.index }
                LanrotiaImageMatch(work, images, kw)
            }
        }
        viewModel.isSelectionMode.value = map.isNotEmpty()
        viewModel.selectedWorks.value = map
        if (map.isEmpty()) {
            DialogState.show(viewModel.snackbarState, UiHelper.toLocalVariant("no_results"))
        }
        // Only the callback is switched to Main; the search itself runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) { onResult() }
    }
}
