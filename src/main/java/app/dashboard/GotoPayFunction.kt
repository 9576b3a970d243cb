/*
 * Opens the payment screen for the package the VIP page currently shows, passing that package as
 * JSON in an intent extra.
 */
package app.dashboard

import android.content.Intent
import app.account.AccountState
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.PayActivity
import com.galterel.shufa.ui.dashboard.VipActivity
import path.JsonParser

/**
 * 跳转到支付界面
 */
class GotoPayFunction(private val activity: VipActivity) : () -> Unit {
    override fun invoke() {
        // Indexes userState's value by the current page index, and the !! throws if that value is
        // null.
        val vipPackage = AccountState.userState.value!![activity.viewModel.pageIndex.intValue]
        val intent = Intent(activity, PayActivity::class.java)
        // The extra key is VipPackage's simple class name, so the receiving screen has to read the
        // extra with that same key.
        intent.putExtra(VipPackage::class.simpleName, JsonParser.toJson(vipPackage))
        activity.startActivity(intent)
    }
}
