package lanrotia

import androidx.annotation.Keep
import app.theme.LazyThemeValue

/** 碑帖页的排序方式 */
@Keep
enum class LanrotiaOrderType(val label: String, val suffix: String = label) {
    Default("默认", "默認"), Az("拼音"), Type("类型", "類型"), Font("书体", "書體"), Created("年代"), None("朝代");

    companion object {
        /** 拼音首字母 -> 以它开头的字（R.raw.az），碑帖按拼音排序时用 */
        @Suppress("UNCHECKED_CAST")
        val orderAllByInitialIndexValue by lazy { LazyThemeValue.charVariants() as Map<Char, List<Char>> }
    }
}
