package app.dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import app.calligraphy.UiHelper
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.util.AppRecommendItem

/**
 * The dashboard screens' kinds of app.ui.ActionLambda (10 to 12), moved here as they were written,
 * under the argument names their callers give: 10 runs a settings row, 11 opens a recommended app
 * in the market, 12 picks a language.
 */
class ActionLambda(type: Int, context: Any?, arg1: Any?) : () -> Unit {
    private val kind = type
    private val target = context
    private val arg = arg1

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            10 -> (target as DashboardItem).onClick(arg as Context)
            11 -> UiHelper.openAppMarket(target as Context, (arg as AppRecommendItem).pkg)
            12 -> {
                val next = target as ChineseVersion
                val state = arg as MutableState<ChineseVersion>
                // Assigns only on change, so an equal version triggers no recomposition.
                if (next != state.value) state.value = next
            }
        }
    }
}
