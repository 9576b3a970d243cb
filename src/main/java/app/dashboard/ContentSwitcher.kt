package app.dashboard

import android.content.Context
import android.content.Intent
import app.account.RatePreferences
import app.ui2.DialogState
import com.galterel.shufa.ui.dashboard.FeedbackActivity

/**
 * The rate dialog's "not good" answer, kind 0 of HomeLazyListLambda moved here as it was written
 * (the rest of that class fills the home list): dismiss, then open the feedback screen.
 */
class ContentSwitcher(
    private val kind: Int,
    private val flag: Boolean,
    private val data: Any,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (this.kind) {
            // kind 0: dialog callback that opens the feedback screen
            0 -> {
                // Casts fail with ClassCastException if the argument does not match the kind.
                arg as DialogState
                arg.dismiss()
                val ctx = this.data as Context
                ctx.startActivity(Intent(ctx, FeedbackActivity::class.java))
                // When flag is set, opening feedback is also recorded as a rate click.
                if (this.flag) RatePreferences.rateClicked = true
            }
        }
    }
}
