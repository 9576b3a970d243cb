package device

import android.content.Context
import android.provider.Settings

/**
 * 本机的名称与型号：App 启动时建立，崩溃记录（HistoryDao.recordCrash）写入 summary。
 * 系统里没有设备名时两者都为空，由 App 以 Build.DEVICE、Build.MODEL 补上。
 */
class DeviceInfo(context: Context) {
    @JvmField
    var deviceName: String? = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)

    @JvmField
    var modelName: String? = null

    val summary: String
        get() = "$deviceName($modelName)"
}
