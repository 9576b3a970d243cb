package app.search

import app.account.AppSettings
import app.account.LanrotiaTextKt.workOfSingle
import com.galterel.shufa.data.LanrotiaSingle

/**
 * 字典搜索结果的分组方式；菜单里列出除 Author 外的各项，选中后按它重新分组。
 */
enum class SearchOrder(private val chs: String, private val cht: String = chs) {
    // 按所查的字（或部件）
    Default("默认", "默認"),
    // 按字，变体合为一组
    Char("按字"),
    // 按碑帖
    Lanrotia("按碑帖"),
    // 按书家
    Author("按书家", "按書家"),
    // 平铺
    Tile("平铺", "平鋪");

    val label: String get() = AppSettings.getChineseVersion().getValue(chs, cht)

    /**
     * Text shown above each single when its group shows some: the calligrapher, unless the groups
     * already are calligraphers or works.
     */
    fun labelOf(single: LanrotiaSingle): String? =
        if (this == Author || this == Lanrotia) null else workOfSingle(single).chineseAuthor()

    fun keywordOf(single: LanrotiaSingle) = labelOf(single)

    companion object {
        /** 单字在该分组方式下的分组键 */
        fun keyOf(mode: SearchOrder, single: LanrotiaSingle): Any? = when (mode) {
            Default, Char -> single.matched ?: single.chars.first()
            Lanrotia -> workOfSingle(single).chineseFolder()
            Author -> workOfSingle(single).chineseAuthor()
            Tile -> ""
        }
    }
}
