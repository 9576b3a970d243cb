package app.util

import kotlinx.coroutines.delay

/** 挂起给定的毫秒数 */
suspend fun suspendFor(delay: Long) = delay(delay)
