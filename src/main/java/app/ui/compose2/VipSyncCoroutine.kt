/*
 * Polls the user API after a purchase and reports the result on the main dispatcher. The flag and
 * the fetched user live in Ref holders so they can be handed to PurchaseResultCoroutine. That
 * class saves the user and shows success when the flag is true, and a failure message otherwise.
 * Any exception, including one from that display step, is printed and handled by
 * SyncFailureCoroutine instead.
 */
package app.ui.compose2

import android.app.Activity
import com.galterel.shufa.data.GalterelUser
import app.calligraphy.ApiProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.account.AppSettings
import app.account.SettingKey
import app.account.UserSession
import app.account.getUserId
import app.account.isVip

class VipSyncCoroutine(
    private val vipCallback: WorkTypeList,
    private val callback: Activity
) {
    suspend operator fun invoke() {
        val oldVipStatus = Ref.BooleanRef()
        val someUser = Ref.ObjectRef<GalterelUser?>()
        try {
            // Poll the server until its VIP data differs from the local copy, at most five times
            for (i in 0 until 5) {
                someUser.element = ApiProvider.getUserApi().syncUserNoChange(UserSession.getUserId())
                // The data counts as changed when the local VIP flag or the stored VipExpired
                // setting differs from the server's values. A null user throws and ends in the
                // catch.
                oldVipStatus.element = UserSession.isVip() != (someUser.element
                    ?: throw UninitializedPropertyAccessException("lateinit property user has not been initialized")).vip ||
                        AppSettings.instance.getString2(SettingKey.VipExpired.key, "")!! != (someUser.element
                    ?: throw UninitializedPropertyAccessException("lateinit property user has not been initialized")).vipExpired
                if (oldVipStatus.element) break
                // An unchanged fifth attempt still waits, so the loop can spend five 100 ms delays
                // before reporting false.
                delay(100)
            }
            withContext(Dispatchers.Main) {
                PurchaseResultCoroutine(
                    callback = oldVipStatus,
                    userReference = someUser,
                    listener = vipCallback,
                    someActivity = callback
                ).invoke()
            }
        } catch (error: Exception) {
            println(error)
            withContext(Dispatchers.Main) {
                SyncFailureCoroutine(
                    vipCallback = vipCallback,
                    someActivity = callback
                ).invoke()
            }
        }
    }
}
