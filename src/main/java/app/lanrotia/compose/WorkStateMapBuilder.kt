/*
 * A zero-argument builder whose type selects what it does. Types 0 and 1 hide the results and
 * return Unit. Other types build a map from every work in the repository to two observable flags.
 */
package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.account.AppSettings
import app.dashboard.LanrotiaWorkUtils
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

class WorkStateMapBuilder(
    private val viewModel: LanrotiaViewModel,
    private val type: Int
) : () -> Any {
    override operator fun invoke(): Any {
        return when (type) {
            0, 1 -> {
                viewModel.isResultsVisible.value = false
            }
            else -> {
                val map = HashMap<LanrotiaWork, List<MutableState<Boolean>>>()
                for (works in viewModel.repository.value.values) {
                    for (work in works) {
                        val key = LanrotiaWorkUtils.searchKey(work)
                        // Each list holds enabled and then canViewJizi, in that order. Enabled
                        // reads the stored setting under the work's search key, with true passed
                        // as the default. A work seen twice keeps only its last entry.
                        val enabled = mutableStateOf(AppSettings.getBoolean2(key, true))
                        val canViewJizi = mutableStateOf(LanrotiaWorkUtils.canViewJizi(work))
                        
                        map[work] = listOf(enabled, canViewJizi)
                    }
                }
                return map
            }
        }
    }
}
