package text

import app.calligraphy.CjkUtil

/** 是否汉字：落在 CjkUtil 的汉字区段内 */
object HanziUtil {
    fun isHanzi(c: Char) = CjkUtil.isCjk(c)
}
