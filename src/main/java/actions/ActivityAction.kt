package actions

import android.app.Activity
import app.calligraphy.toLocalVariant
import com.galterel.shufa.util.CommonUtils
import com.galterel.shufa.util.openHtmlPage
import com.wangxz.shufa.R

/** A screen's action; kind 6: the VIP privileges page (the VIP card's link). */
@Suppress("UNUSED_PARAMETER")
fun ActivityAction(activity: Activity, kind: Int): () -> Unit = {
    CommonUtils.openHtmlPage(activity, "view_vip_privilege".toLocalVariant(), CommonUtils.readRawText(R.raw.vip_privilege, activity), false)
}
