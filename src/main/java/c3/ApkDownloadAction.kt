package c3

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.calligraphy.UiHelper
import app.ui2.DialogState
import com.king.app.updater.AppUpdater as UpdaterClient
import com.king.app.updater.UpdaterConnection
import com.king.app.updater.service.DownloadService

/**
 * The update dialog's download choice (AzureConfig.showUpdateDialog), LambdaWrapper's kind 0 before:
 * first is the context, second the APK URL, third the dialog. Downloads the APK through the app
 * updater, then dismisses the dialog.
 */
class ApkDownloadAction(val first: Any?, val second: Any?, val third: Any?) : (DialogState) -> Unit {
    override fun invoke(p1: DialogState) {
        val context = first as Context
        val url = second as String
        val updater = UpdaterClient(context, url)
        val config = updater.config
        // An updater without a config or with an empty url cannot start a download, so
        // this fails before any permission or service work.
        if (config == null || TextUtils.isEmpty(config.url)) {
            throw NullPointerException("Url must not be empty.")
        }
        // Storage permissions are requested only when a custom path is set and the context
        // is an Activity; the request is asynchronous, so the download below starts
        // without waiting for the answer.
        if (updater.context is Activity && !TextUtils.isEmpty(config.path)) {
            val activity = updater.context as Activity
            val readPermission = ContextCompat.checkSelfPermission(activity,
                "android.permission.READ_EXTERNAL_STORAGE")
            val writePermission = ContextCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE")
            if (readPermission != 0 || writePermission != 0) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"), 102)
            }
        }
        if (config.showNotification) {
            val appContext = updater.context
            var notificationsEnabled = false
            // Below API 26 there is no channel importance, so only the app-op check
            // decides; an importance of zero means notifications are blocked.
            if (Build.VERSION.SDK_INT < 26 ||
                (appContext.getSystemService("notification") as NotificationManager).importance != 0) {
                val appOps = appContext.getSystemService("appops") as AppOpsManager
                val applicationInfo = appContext.applicationInfo
                val packageName = appContext.applicationContext.packageName
                val uid = applicationInfo.uid
                try {
                    // AppOpsManager.checkOpNoThrow is hidden, so it is reached by reflection
                    val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                    val checkOp = appOpsClass.getMethod("checkOpNoThrow",
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
                    val op = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                        .get(Int::class.javaObjectType) as Int
                    // A mode of zero from checkOpNoThrow means the op is allowed; any
                    // reflection failure leaves notificationsEnabled false, which only
                    // logs a warning.
                    if (checkOp.invoke(appOps, op, uid, packageName) as Int == 0) {
                        notificationsEnabled = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Missing notification permission does not stop the download; it is only
            // logged.
            if (!notificationsEnabled) {
                Log.w("AppUpdater", "Notification permission not enabled.")
            }
        }
        val intent = Intent(updater.context, DownloadService::class.java)
        // With a callback the service is bound so progress can be delivered through the
        // connection; without one it is started and reads the config from the intent
        // extra.
        if (updater.callback != null) {
            updater.serviceConnection = UpdaterConnection(updater, 1)
            updater.context.applicationContext.bindService(intent,
                updater.serviceConnection as ServiceConnection, 1)
        } else {
            intent.putExtra("app_update_config", config)
            updater.context.startService(intent)
        }
        UiHelper.showToast(context, "\u540e\u53f0\u5f00\u59cb\u4e0b\u8f7d\u66f4\u65b0...")
        (third as DialogState).dismiss()
    }
}
