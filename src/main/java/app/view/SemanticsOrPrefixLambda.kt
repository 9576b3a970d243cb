/*
 * One callable with two roles, chosen by kind. With kind 0 it sets the pane title of the semantics
 * receiver it is given to string and returns Unit. Any other kind returns string placed in front
 * of the given line, so a prefix of "> " with "a" gives "> a".
 */
package app.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

class SemanticsOrPrefixLambda(
    private val string: String,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = run {
        when (kind) {
            // A null argument fails the !! check with a NullPointerException in either branch.
            0 -> applyPaneTitle((value as SemanticsPropertyReceiver?)!!)
            else -> prefixLine((value as String?)!!, this.string)
        }
    }

    private fun prefixLine(
        line: String,
        prefix: String,
    ): String {
        return prefix + line
    }

    private fun applyPaneTitle(receiver: SemanticsPropertyReceiver) {
        receiver.paneTitle = this.string
    }
}
