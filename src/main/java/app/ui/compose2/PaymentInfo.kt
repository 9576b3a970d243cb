package app.ui.compose2

import android.app.Activity
import app.account.UserSession
import app.calligraphy.ApiProvider
import app.calligraphy.toLocalVariant
import app.ui2.DialogState
import com.alipay.sdk.app.PayTask
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.PayActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import path.JsonParser

/**
 * The payment of a VIP package on PayActivity: it gets the Alipay merchant settings from the
 * backend, has Alipay (PayTask) pay the order, tells the backend of a paid order, and shows the
 * outcome in the pay screen's dialog.
 */
class PaymentInfo(private val dialogHost: DialogState) {
    fun showMessage(message: String, title: String, onDismiss: (() -> Unit)?) =
        dialogHost.show(message = message, title = title, onDismiss = onDismiss)

    /**
     * Pays [vipPackage]: true once Alipay answers paid (resultStatus 9000) and the purchase is
     * recorded; a cancelled or failed payment or a failed call is shown and gives false.
     */
    suspend fun requestPay(vipPackage: VipPackage?, activity: Activity?, showLoading: Boolean): Boolean = try {
        val payInfo = ApiProvider.getUserApi().getAlipayInfo(TRANSACTION_KEY)
        val orderId = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date()) + UserSession.userId
        val params = linkedMapOf(
            "app_id" to payInfo.id,
            "method" to "alipay.trade.app.pay",
            "notify_url" to payInfo.notify,
            "biz_content" to JsonParser.toJson(
                mapOf("out_trade_no" to orderId, "total_amount" to "%.2f".format(Locale.US, vipPackage!!.price), "subject" to vipPackage.name + "VIP")
            ),
        )
        val result = PayTask(activity).payV2(params.entries.joinToString("&") { "${it.key}=${it.value}" }, showLoading)
        if (result["resultStatus"] == "9000") {
            ApiProvider.getUserApi().setUserPurchaseInfo(UserSession.userId, orderId, JsonParser.toJson(vipPackage), vipPackage.price)
            true
        } else {
            withContext(Dispatchers.Main) { showMessage(result["memo"].orEmpty(), "pay".toLocalVariant(), null) }
            false
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showMessage("error_try_later".toLocalVariant(), "pay".toLocalVariant(), null) }
        false
    }

    companion object {
        const val TRANSACTION_KEY = "N3QRThrgr0C9D9B8eNiTnBjgXX3Dpv"
    }
}

/** The listener the VIP sync tells its outcome to: the payment's dialog. */
typealias WorkTypeList = PaymentInfo

/** PayActivity's purchase: pays [vipPackage], and once it is paid runs [onPaid]. */
fun VipPayCoroutine(paymentInfo: PaymentInfo, vipPackage: VipPackage, activity: PayActivity, onPaid: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    if (paymentInfo.requestPay(vipPackage, activity, true)) onPaid()
}

/** After a paid order (kind 0): polls the backend until the user's VIP shows (VipSyncCoroutine). */
@Suppress("UNUSED_PARAMETER")
fun ContentLambda(kind: Int, paymentInfo: PaymentInfo, activity: PayActivity): suspend () -> Unit = {
    VipSyncCoroutine(paymentInfo, activity)()
}

/** The VIP sync failed (its call threw): says so; dismissing it closes the pay screen. */
class SyncFailureCoroutine(private val vipCallback: WorkTypeList, private val someActivity: Activity) {
    operator fun invoke() =
        vipCallback.showMessage("sync_vip_failed".toLocalVariant(), "purchase".toLocalVariant(), FinishActivityLambda(someActivity))
}
