/*
 * Syncs the current user with the server by sending the user id and a fixed version label. It then
 * processes the response on the main thread, and any exception ends the refresh silently.
 */
package app.dashboard

import app.account.UserSession
import app.calligraphy.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.getUserId

/**
 * 获取用户信息后切到主线程处理
 */
class LoadUserCoroutine {
    suspend fun run() {
        try {
            val currentVersion = "王羲之 v1.9"
            val response = ApiProvider.getUserApi().syncUser(UserSession.getUserId(), currentVersion)

            // SaveUserCoroutine runs on Main with the response, and an exception thrown there is
            // also swallowed by the catch below.
            withContext(Dispatchers.Main) {
                SaveUserCoroutine(response).invoke()
            }
        } catch (_: Exception) {
            // 失败时忽略
        }
    }

    /** The refresh as VipActivity runs it on each resume. */
    suspend operator fun invoke() = run()
}
