/*
 * One callable class serves two roles, chosen by kind, and data and flag are read differently for
 * each. Kind 0 takes a DialogState, dismisses it and starts FeedbackActivity from the Context held
 * in data. Other kinds take a LazyListScope and add home-list items read from the HomeViewModel
 * held in data.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import app.lanrotia.compose.LanrotiaComposables
import app.ui.home.homeCard
import app.lanrotia.compose.verticalSpacer
import androidx.compose.ui.unit.dp
import app.account.RatePreferences
import app.ui2.DialogState
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import com.galterel.shufa.ui.home.HomeViewModel

class HomeLazyListLambda(
    private val kind: Int,
    private val flag: Boolean,
    private val data: Any,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (this.kind) {
            // kind 0: dialog callback that opens the feedback screen
            0 -> {
                // These casts throw ClassCastException when the argument or data does not match
                // the kind, so callers must pair each kind with the right types.
                arg as DialogState
                arg.dismiss()
                val ctx = this.data as Context
                ctx.startActivity(Intent(ctx, FeedbackActivity::class.java))
                // When flag is set, opening feedback also records rateClicked in RatePreferences.
                if (this.flag) RatePreferences.rateClicked = true
            }
            // otherwise: items of the home list
            else -> {
                arg as LazyListScope
                val vm = this.data as HomeViewModel
                // Each item is added only when its value is non-null, so the list can hold just
                // the card and the spacer.
                val single = vm.lanrotiaSingle.value as LanrotiaSingle?
                if (single != null) { arg.item { LanrotiaComposables(single, 4).renderItem(this) } }
                val hero = vm.lanrotiaWork.value as LanrotiaWork?
                if (hero != null) { arg.item { LanrotiaComposables(hero, 5).renderItem(this) } }
                if (this.flag) { arg.item { homeCard() } }
                // The 20 dp spacer is always the last item, whatever came before it.
                arg.item { verticalSpacer(20.dp) }
            }
        }
    }
}
