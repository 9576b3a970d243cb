package lanrotia

import androidx.annotation.Keep

/** 碑帖页的排序方式 */
@Keep
enum class LanrotiaOrderType(val label: String, val suffix: String = label) {
    Default("默认", "默認"), Az("拼音"), Type("类型", "類型"), Font("书体", "書體"), Created("年代"), None("朝代");
}
