package app.lanrotia.compose

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import app.ui.home.openSingleAnalyzeActivity
import appcore.SingleChecks
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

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

/** The search results' opener of a single's analysis, under the name kind 5 calls it by. */
private object SearchResultView {
    fun openSingle(context: Context, single: LanrotiaSingle) = context.openSingleAnalyzeActivity(single)
}
