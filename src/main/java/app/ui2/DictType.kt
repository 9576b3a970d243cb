package app.ui2

import app.account.AppSettings

/**
 * 字典的查法：按字，或按部件。
 */
enum class DictType(val key: String, val defaultValue: String) {
    Char("按字", "按字"),
    Component("按部件", "按部件");

    val label: String get() = AppSettings.getChineseVersion().getValue(key, defaultValue)
}
