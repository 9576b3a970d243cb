package app.ui

import com.galterel.shufa.MainActivity
import kotlinx.coroutines.delay

/**
 * duplicated 重置协程
 * 
 * 功能：
 * 1. 用于重置 duplicated 标志
 * 2. 延迟 2 秒后将 duplicated 标志设置为 false
 * 
 */
class DelayedFlagResetCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        // duplicated stays true for 2000 ms from the start of this call.
        delay(2000)
        activity.exitNow = false
    }
}
