package app.lanrotia.compose

import app.account.UserSession
import app.calligraphy.localized
import app.dashboard.LanrotiaWorkUtils
import app.files.ImageFiles as FileImages
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.fileFor
import com.galterel.shufa.ui.lanrotia.showVipPrompt

/**
 * Saving a page of a work (ActivityActionReference kind 2): VIP only, and not for VIP works; a page
 * not yet downloaded can't be saved.
 */
class WorkSaveAction(private val activity: Any) : () -> Unit {
    override fun invoke() {
        val single = activity as WorkActivity
        // Non-VIP users get a prompt first, even before the per-work check.
        if (!UserSession.isVipFlag) {
            val title = "碑帖图片下载".simplifiedOr("碑帖圖片下載")
            single.dialogHost.showVipPrompt(
						single,
							(title + "为VIP功能，是否开通VIP继续？").simplifiedOr(title + "為VIP功能，是否開通VIP繼續？"))
        } else if (!LanrotiaWorkUtils.canSearch(single.work)) {
            single.dialogHost.showVipPrompt(
						single,
							"当前碑帖为VIP碑帖，不支持下载，是否开通VIP继续？".simplifiedOr("當前碑帖為VIP碑帖，不支持下載，是否開通VIP繼續？"))
        } else {
            val item = single.viewModel.getItemState(single.viewModel.currentIndex.intValue)
            // Checks the file from the local store, not the network.
            val file = FileImages.fileFor(item.image, single.imageStorage)

            if (!file.exists()) {
                // Permissions are only requested once the image file exists; otherwise the
                // user is told it is still loading.
                single.viewModel.settings.show("photo_loading".localized())
            } else {
                single.requestPermissionsHelper(null)
            }
        }
    }
}
