/*
 * A menu action for the work screen, chosen by type. Type 0 launches a coroutine on the main
 * dispatcher that runs the download check. Any other type opens AllSingleActivity for the current
 * work and then closes the menu.
 */
package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkMenuAction(
    private val activity: WorkActivity,
    private val expanded: MutableState<Boolean>,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                // This branch never writes expanded itself; it only hands the state on to
                // WorkDownloadCheck.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    WorkDownloadCheck(activity, expanded, null).invokeSuspend(Unit)
                }
            }
            else -> {
                val intent = Intent(activity, AllSingleActivity::class.java)
                // The extra key is the LanrotiaWork class simple name; the receiver must read it
                // under the same key.
                intent.putExtra(LanrotiaWork::class.java.simpleName, activity.work.id)
                activity.startActivity(intent)
                expanded.value = false
            }
        }
    }
}
