package app.lanrotia.compose

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedDispatcher
import appcore.SingleChecks
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

/**
 * The clicks of the single and analysis screens: kind 2 goes back (the analysis screen's bar), kind
 * 5 is the single screen's analysis icon. Kind 5 was a kind of app.ui.compose.ClickActionLambda,
 * which reaches every screen. Owner, state and arg must have the types the kind casts to.
 */
class ClickActionLambda(
    val owner: Any?,
    val state: Any?,
    val arg: Any?,
    val caseIndex: Int
) : () -> Unit {
    constructor(owner: Any?, caseIndex: Int) : this(owner, null, null, caseIndex)

    override fun invoke() {
        when (caseIndex) {
            2 -> (owner as OnBackPressedDispatcher?)?.onBackPressed()
            5 -> {
                val single = this.owner as LanrotiaSingle
                if (SingleChecks.shouldPrompt(single)) {
                    val activity = this.state as SingleActivity
                    activity.viewModel.prompter.show(activity, SingleChecks.promptFor(single))
                } else {
                    SearchResultView.openSingle(this.arg as Context, single)
                }
            }
        }
    }
}

/** How the search results open the analysis of a single: its id under LanrotiaSingle's simple name. */
private object SearchResultView {
    fun openSingle(context: Context, single: LanrotiaSingle) =
        context.startActivity(Intent(context, SingleAnalyzeActivity::class.java).putExtra(LanrotiaSingle::class.simpleName, single.id))
}
