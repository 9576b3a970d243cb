/*
 * Gives PayActivity one callable for two jobs, launching the VIP payment coroutine or building a
 * fresh PaymentInfo, which is why invoke returns Any.
 */
package app.dashboard

import com.galterel.shufa.ui.dashboard.PayActivity
import app.ui.compose2.ContentLambda
import app.ui.compose2.PaymentInfo
import app.ui.compose2.VipPayCoroutine
import app.helpers.CoroutineLauncher
import app.dispatch.AppScope
import kotlinx.coroutines.Dispatchers

/** Actions for PayActivity: 0 starts paying for the chosen VIP package, anything else creates its PaymentInfo. */
class PayActivityLoader(val mode: Int, val activity: PayActivity) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // Both casts need paymentInfo to hold a PaymentInfo or a ClassCastException is thrown. The
        // work goes through AppScope on Dispatchers.IO, and Unit is returned.
        0 -> { CoroutineLauncher.launch(AppScope.scope, Dispatchers.IO, null, VipPayCoroutine(activity.paymentInfo.value as PaymentInfo, activity.vipPackage, activity, ContentLambda(0, activity.paymentInfo.value as PaymentInfo, activity))); Unit }
        else -> PaymentInfo(activity.dialogHost)
    }
}
