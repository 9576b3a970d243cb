package app.ui.home

import app.account.AppSettings

/**
 * 筛选面板的三页：部首、笔画、结构（顺序即页序）。
 */
enum class FilterType(val key: String, val defaultValue: String) {
    Radical("部首", "部首"),
    Stroke("笔画", "筆畫"),
    Structure("结构", "結構");

    val label: String get() = AppSettings.getChineseVersion().getValue(key, defaultValue)

    /** 分段按钮上的名字 */
    override fun toString() = label
}
