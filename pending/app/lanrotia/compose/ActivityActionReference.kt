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
            // The activity cast fails with ClassCastException if the branch and activity type do
            // not match.
            0 -> (activity as SingleAnalyzeActivity).requestPermissionsHelper(null)

            1 -> {
                val homeActivity = activity as SingleAnalyzeActivity
                val photo = Intent(Intent.ACTION_PICK)
                photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                // Opens the image picker; the result comes back under the activity's own request
                // code.
                homeActivity.startActivityForResult(photo, homeActivity.requestCode)
            }

            2 -> WorkSaveAction(activity as WorkActivity)()

            else -> {
                val workActivity = activity as WorkActivity
                LanrotiaContentHost.openWorkIntroActivity(workActivity, workActivity.work)
            }
        }
    }
}
