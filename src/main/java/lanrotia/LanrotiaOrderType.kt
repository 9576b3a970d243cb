package lanrotia

import androidx.annotation.Keep

/** 碑帖页的排序方式 */
@Keep
enum class LanrotiaOrderType {
    Default, Az, Type, Font, Created, None;
}
