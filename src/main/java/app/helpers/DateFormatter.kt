package app.helpers

import android.app.Activity
import android.content.Context

/** Gets each activity's base context before BaseActivity attaches it (BaseActivity.attachBaseContext). */
object DateFormatter {
    /** The base context handed over last. */
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun attachContext(activity: Activity, base: Context) {
        context = base
    }
}
