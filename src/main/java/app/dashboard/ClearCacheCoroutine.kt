/*
 * Deletes each cache directory, then stores the refreshed size text in cachePath. It switches to
 * Dispatchers.Main before setting cacheInfo to the fixed value "01".
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import app.calligraphy.CacheUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ClearCacheCoroutine {
    suspend fun run(cachePath: MutableState<String>, cacheInfo: MutableState<String>) {
        CacheUtil.getCacheDirs().value.forEach { dir ->
            CacheUtil.deleteRecursively(dir)
        }
        val text = CacheUtil.getCacheSizeText()
        cachePath.value = text
        withContext(Dispatchers.Main) {
            cacheInfo.value = "01"
        }
    }
}
