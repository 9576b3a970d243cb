/*
 * Holds the VIP package to pay for and the dialog state for PayContent. onPrepare parses the
 * package from an intent extra keyed by VipPackage's simple name, so vipPackage must not be read
 * before it runs.
 */
package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable
import app.theme.GalterelTheme
import path.JsonParser
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.view.BaseComposeActivity
import app.dashboard.PayActivityLoader
import app.ui2.DialogState

class PayActivity : BaseComposeActivity() {
    // 支付相关属性
    lateinit var vipPackage: VipPackage
    val dialogHost = DialogState()
    /**
     * A Lazy built from PayActivityLoader; nothing loads until its value is first read.
     */
    val paymentInfo = lazy(PayActivityLoader(1, this))

    @Composable
    override fun ActivityContent() {
        GalterelTheme {
            PayContent(this)
        }
    }

    override fun onPrepare() {
        // The !! throws if the activity was started without extras.
        val extras = intent.extras!!
        vipPackage = JsonParser.parseObject(VipPackage::class.java, extras.getString(VipPackage::class.simpleName)) as VipPackage
    }
}
