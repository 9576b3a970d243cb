/*
 * Lists the sources of history entries, each with a simplified and a traditional label. cht falls
 * back to chs where both are written alike, and chinese picks one by the app's Chinese setting.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import app.account.AppSettings

@Keep
enum class HistorySource(private val chs: String, private val cht: String = chs) {
    SearchLanrotia("碑帖搜索"),
    BrowseLanrotia("碑帖浏览", "碑帖瀏覽"),
    Calligrapher("书法家", "書法家"),
    Dict("书法字典", "書法字典"),
    JianFan("简繁转换", "簡繁轉換"),
    Jizi("集字"),;

    val chinese: String
        get() = AppSettings.getChineseVersion().getValue(chs, cht)

    /**
     * Three for Jizi, one for every other source.
     */
    val maxLines: Int
        get() = when (this) {
            Jizi -> 3
            else -> 1
        }
}
