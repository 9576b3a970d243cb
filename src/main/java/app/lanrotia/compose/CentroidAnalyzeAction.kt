/*
 * Handles a tap on a bitmap filter. When isCentroidAnalyzeEnabled returns true for it, the feature
 * gate prompts with the CentroidAnalyze title and nothing else changes. Otherwise the filter
 * becomes the selected state, a toast shows its name, a limited filter records one daily use under
 * a fixed key, and the list adapter is told to rebind.
 */
package app.lanrotia.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.account.BitmapFilter
import app.account.DailyLimiter
import app.account.Feature
import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.calligraphy.UiHelper

class CentroidAnalyzeAction(
    private val result: BitmapFilter,
    private val activity: SingleActivity,
    private val context: Context,
    private val state: MutableState<BitmapFilter>,
) : () -> Unit {
    override fun invoke() {
        val filter = result
        val enabled = isCentroidAnalyzeEnabled(filter)
        if (enabled) {
            val act = activity
            val viewModel = act.viewModel()
            val helper = viewModel.featureGate
            val ctx = context
            val next = Feature.CentroidAnalyze
            val msgId = next.title()
            helper.prompt(ctx, msgId)
        } else {
            state.value = filter
            UiHelper.showToastCenter(context, 1, filter.displayName())
            if (filter.isLimited()) {
                val kind = Feature.SearchFilterCount
                val key = "CentroidAnalyze"
                DailyLimiter.recordUse(key)
            }
            val act = activity
            val binding = act.binding()
            val recycler = binding.recyclerView
            val adapter = recycler.adapter
            // A null adapter skips the refresh.
            adapter?.notifyDataSetChanged()
        }
    }
}
