/*
 * Runs one of several screen actions chosen by an integer branch code. The untyped activity is
 * cast to the type that branch needs, and the code then either calls a delegate action or opens
 * the work intro screen.
 */
package app.lanrotia.compose

import android.content.Intent
import android.provider.MediaStore
import app.dashboard.LanrotiaWorkUtils
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.fileFor
import com.galterel.shufa.ui.lanrotia.showVipPrompt
import app.account.UserSession
import app.calligraphy.localized
import app.files.ImageFiles as FileImages

// Branches 0 and 1 act on a SingleAnalyzeActivity, branches 2 and 3 on a WorkActivity.
class ActivityActionReference(
    private val branch: Int,
    private val activity: Any,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0, 1 -> ActivityActionReference(activity as SingleAnalyzeActivity, branch)()

            2 -> WorkSaveAction(activity as WorkActivity)()

            else -> {
                // Every branch code above 2 lands here, not only 3. The unchecked cast throws a
                // ClassCastException if the activity is not a WorkActivity.
                val workActivity = activity as WorkActivity
                LanrotiaContentHost.openWorkIntroActivity(workActivity, workActivity.work)
            }
        }
    }
}
