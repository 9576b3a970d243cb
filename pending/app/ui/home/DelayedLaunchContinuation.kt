package app.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.DelayedLaunchContinuation(){
    // The only effect is to suspend the caller for 150 ms.
    delay(150)
}
