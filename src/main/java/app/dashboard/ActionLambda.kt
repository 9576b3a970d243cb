package app.dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import app.calligraphy.UiHelper
import app.lanrotia.compose.LanrotiaContentHost
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.dashboard.CollectionActivity
import app.ui.home.openSingleActivity
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.util.AppRecommendItem

/**
 * The dashboard screens' kinds of app.ui.ActionLambda (9 to 12), moved here as they were written,
 * under the argument names their callers give: 9 opens a collected page or single, 10 runs a settings row, 11 opens a recommended app
 * in the market, 12 picks a language.
 */
class ActionLambda(type: Int, context: Any?, arg1: Any?) : () -> Unit {
    private val kind = type
    private val target = context
    private val arg = arg1

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> {
                val item = target as CollectionItem
                // Ordinal 0 opens the work image, ordinal 1 opens the single with a one-item list;
                // a failed conversion or another type does nothing.
                when (item.type.ordinal) {
                    0 -> item.toImage()?.let {
                        LanrotiaContentHost.openWorkActivity(arg as CollectionActivity, it)
                    }

                    1 -> item.toSingle()?.let { single ->
                        val singles = listOf(single)
                        SearchResultView.openSingleActivity(arg as CollectionActivity, single, singles)
                    }

                    else -> Unit
                }
            }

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

/** How a collected single opens (home's opener, under the object name the kind calls). */
private object SearchResultView {
    fun openSingleActivity(context: Context, single: LanrotiaSingle, all: List<LanrotiaSingle>) = context.openSingleActivity(single, all)
}
