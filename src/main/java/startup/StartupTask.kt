package startup

import device.DeviceInfo

/**
 * The start-up work App.onCreate runs off the main thread: hands the device's names to the app
 * (App.deviceInfo, read when a crash is recorded).
 */
class StartupTask(private val device: DeviceInfo, private val callback: Callback) : Runnable {

    fun interface Callback {
        fun onFinished(device: DeviceInfo)
    }

    override fun run() {
        callback.onFinished(device)
    }
}
