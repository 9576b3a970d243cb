/*
 * Shows the outcome of a VIP purchase sync through the listener's showMessage. When the flag is
 * true, the fetched user is saved to the session first, and the success title is chosen. If the
 * user is still null at that point, UninitializedPropertyAccessException is thrown. Otherwise the
 * failure title is chosen. Both cases use the purchase text and finish the activity on dismiss.
 */
package app.ui.compose2

import android.app.Activity
import com.galterel.shufa.data.GalterelUser
import kotlin.jvm.internal.Ref
import app.calligraphy.toLocalVariant
import app.account.UserSession

class PurchaseResultCoroutine(
    private val callback: Ref.BooleanRef,
    private val userReference: Ref.ObjectRef<GalterelUser?>,
    private val listener: WorkTypeList,
    private val someActivity: Activity
) {
    suspend operator fun invoke() {
        val (title, content, onDismiss) = if (callback.element) {
            UserSession.saveUser(
                userReference.element
                    ?: throw UninitializedPropertyAccessException("lateinit property user has not been initialized")
            )
            Triple(
                "buy_vip_success".toLocalVariant(),
                "purchase".toLocalVariant(),
                FinishActivityLambda(someActivity)
            )
        } else {
            Triple(
                "sync_vip_failed".toLocalVariant(),
                "purchase".toLocalVariant(),
                FinishActivityLambda(someActivity)
            )
        }
        listener.showMessage(title, content, onDismiss)
    }
}
