package app.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The local broadcast receiver an activity hands to BaseActivity: each received action goes to
 * callback.
 */
class LazyHolder(val callback: (String) -> Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.action?.let { callback(it) }
    }
}
