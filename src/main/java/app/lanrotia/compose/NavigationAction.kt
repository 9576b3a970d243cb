/*
 * Turns an integer action code into a deferred navigation step. NavigationAction returns a lambda,
 * and only when that lambda runs does navigate pick the target: an activity start, a UiHelper
 * launch, or the user-terms page shown through openPage. Because nothing runs until the lambda is
 * called, the login check for action 1 reads the session at click time.
 */
package app.lanrotia.compose

import android.content.Context
import android.content.Intent
import app.account.UserSession
import app.account.isLoggedIn
import app.calligraphy.UiHelper
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.dashboard.VipActivity
import com.galterel.shufa.util.CommonUtils
import com.galterel.shufa.verify.PhoneVerifyActivity
import com.galterel.shufa.util.openHtmlPage
import com.wangxz.shufa.R

// Actions 0..9 navigate and yield Unit; any other action yields the context itself.
fun NavigationAction(context: Context, action: Int): () -> Unit = {
    if (action in 0..9) {
        // Action 9 has no branch of its own and falls to the else case, which opens the privacy
        // screen.
        navigate(context, action)
        Unit
    } else {
        context
    }
}

private fun navigate(context: Context, action: Int) {
    when (action) {
        0 -> UiHelper.launch(context)
        // The session is checked on each call, so a user who logs in later reaches the user screen
        // instead of phone verification.
        1 -> context.startActivity(
            if (UserSession.isLoggedIn()) Intent(context, UserActivity::class.java)
            else Intent(context, PhoneVerifyActivity::class.java)
        )
        2 -> context.startActivity(Intent(context, VipActivity::class.java))
        3 -> openPage(context)
        // The settings screen is named by a class-name string rather than a class reference, so
        // renaming that class fails only at run time.
        4 -> context.startActivity(Intent().setClassName(context, "com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity"))
        5 -> context.startActivity(Intent(context, PhoneVerifyActivity::class.java))
        // Same target as action 3: both open the user terms page.
        6 -> openPage(context)
        7 -> UiHelper.launchPackage(context, "com.galterel.shufa")
        // Same call as action 0.
        8 -> UiHelper.launch(context)
        else -> context.startActivity(Intent(context, PrivacyActivity::class.java))
    }
}

/** The user terms, as the VIP and pay pages link them. */
private fun openPage(context: Context) = CommonUtils.openHtmlPage(
    context, UiHelper.toLocalVariant("user_terms"), CommonUtils.readRawText(R.raw.user_terms, context), false
)
