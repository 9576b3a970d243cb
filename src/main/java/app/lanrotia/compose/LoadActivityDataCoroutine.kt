package app.lanrotia.compose

import app.lanrotia.compose.SingleAdapterInit
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the main dispatcher before SingleAdapterInit, which touches the activity.
 */
suspend fun loadActivityDataCoroutine(activity: SingleActivity) {
    // Only the read is needed here; the value itself is not used
    activity.dataMap.value as HashMap<*, *>

    withContext(Dispatchers.Main) {
        SingleAdapterInit(activity)
    }
}
