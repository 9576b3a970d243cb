package com.galterel.shufa.ui.article

import androidx.activity.viewModels
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.util.Article
import com.galterel.shufa.view.BaseActivity

/**
 * The pdf screen (its pages as images). The pdf job itself is [articles]'; this holds what the
 * shared code reads of it.
 */
class PdfActivity : BaseActivity() {
    lateinit var article: Article
    val viewModel: WorkViewModel by viewModels()

    companion object {
        /** The work whose pages the pdf screen shows (for pages whose work is not in wxz.db). */
        @JvmField
        var currentWork: LanrotiaWork? = null
    }
}
