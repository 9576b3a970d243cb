/*
 * Shared history log callback that ignores its argument and does nothing.
 */
package app.view

import com.galterel.shufa.data.HistoryLog

/** 空操作回调 */
object HistoryLogNoOp : (HistoryLog) -> Unit {
    override fun invoke(it: HistoryLog) {}
}
