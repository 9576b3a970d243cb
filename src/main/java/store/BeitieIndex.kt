package store

import app.account.LanrotiaTextKt
import app.calligraphy.CharVariantMapper
import com.galterel.shufa.data.LanrotiaSingle

/**
 * 字典搜索用到的单字查询，都由 LanrotiaTextKt 与 CharVariantMapper 完成。
 */
@Suppress("UNCHECKED_CAST")
object BeitieIndex {
    // 字到其正字
    val variants get() = CharVariantMapper.traditionalMap.value as Map<Char, Char>

    // 字到其异体（以 "/" 相连）
    val extraVariants get() = CharVariantMapper.getCharacterDetails()

    // 按字查：该字及其异体的单字
    fun singlesOfChar(c: Char) = LanrotiaTextKt.singlesForChar(c) as List<LanrotiaSingle>

    // 按部件查
    fun singlesWithComponent(c: Char) = LanrotiaTextKt.searchByCharVariants(c) as List<LanrotiaSingle>

    // 只留可搜索作品中残损不重的单字
    fun applyWorkFilter(singles: List<LanrotiaSingle>) = LanrotiaTextKt.keepMostlyIntact(singles) as List<LanrotiaSingle>

    fun workOf(single: LanrotiaSingle) = LanrotiaTextKt.workOfSingle(single)
}
