package app.garranex

import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 acts as back navigation; any other value builds the result list in the background.
 */
private class ActionCallback(private val activity: JiziActivity, private val mode: Int):
    () -> Unit {
        override fun invoke() {
            when (mode) {
                0 -> {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                else -> {
                    // The work is tied to the activity's lifecycle, so it is cancelled when the
                    // activity is destroyed.
                    activity.lifecycleScope.launch(context = Dispatchers.IO) {
                        LanrotiaResultList(activity)
                    }
                }
            }
        }
    }
