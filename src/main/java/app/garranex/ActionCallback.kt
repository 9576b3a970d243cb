package app.garranex

import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Mode 0 acts as back navigation; any other value keeps the picks in the background and opens
 * the puzzle.
 */
internal class ActionCallback(private val activity: JiziActivity, private val mode: Int):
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
                        // The picks are kept before the puzzle opens.
                        activity.viewModel.saveHistory()
                        withContext(Dispatchers.Main, JiziOpenPuzzleCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
    }
