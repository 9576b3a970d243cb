package c3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.account.AppSettings
import app.calligraphy.UiHelper
import app.ui2.DialogState
import com.galterel.shufa.model.AzureConfig
import com.galterel.shufa.view.BasePermissionActivity

/**
 * The dialog actions of AzureConfig (kind 1), AppDialogs (2) and BasePermissionActivity (19, 20),
 * kinds of app.ui.carousel.ActionLambda before: that class reaches every screen, and these callers
 * sit below all of them. Target, payload and the argument must have the types the kind casts to.
 */
class ActionLambda(val kind: Int, val target: Any, val payload: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val azureConfig = target as AzureConfig
                // An empty message URL skips the browser launch, but the dialog is still
                // dismissed; a failure to start the activity is swallowed so the dismiss still
                // runs.
                if (!TextUtils.isEmpty(azureConfig.messageUrl)) {
                    try {
                        val uri = Uri.parse(azureConfig.messageUrl)
                        val intent = Intent("android.intent.action.VIEW", uri)
                        val context = payload as Context
                        context.startActivity(intent)
                    } catch (exception: Exception) {
                    }
                }
                (p1 as DialogState).dismiss()
            }
            2 -> {
                val context = target as Context
                UiHelper.openAppMarket(context, "com.example.shufa")
                (payload as DialogState).dismiss()
            }
            19 -> {
                // The prompt is marked as shown before requesting, so it is not offered again.
                AppSettings.permissionRequested = true
                (target as BasePermissionActivity).handlePermission(payload, true)
                (p1 as DialogState).dismiss()
            }
            20 -> {
                (target as BasePermissionActivity).permissionLauncher.launch(payload as String)
                (p1 as DialogState).dismiss()
            }
        }
        // Every branch returns Unit, whatever its inner call returned.
        return Unit
    }
}
