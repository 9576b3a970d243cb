package app.lanrotia.compose

import app.helpers.LocaleText

/** How the singles of one work are grouped (AllSingleViewModel.regroup): by page, structure or radical. */
enum class SingleRecord(val title: String, private val traditional: String = title) {
    Default("页码", "頁碼"), Type("结构", "結構"), Radical("部首");

    fun label() = LocaleText.pick(title, traditional)
}

// The same order under the names its menus use.
typealias SortMode = SingleRecord
typealias OrderType = SingleRecord
typealias ArticlePageKt = SingleRecord
