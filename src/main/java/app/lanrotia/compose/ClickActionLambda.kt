package app.lanrotia.compose

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import app.ui.home.openSingleAnalyzeActivity
import com.galterel.shufa.data.LanrotiaSingle

/**
 * The clicks of the analysis screen: kind 2 goes back (its bar). The single screen's analysis icon
 * is kind 5 of app.ui.compose.ClickActionLambda. Owner must have the type the kind casts to.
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
        }
    }
}

/** The search results' opener of a single's analysis, under the name app.ui.compose.ClickActionLambda's kind 5 calls it by. */
internal object SearchResultView {
    fun openSingle(context: Context, single: LanrotiaSingle) = context.openSingleAnalyzeActivity(single)
}
