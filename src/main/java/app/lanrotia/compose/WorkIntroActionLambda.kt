/*
 * Wraps a WorkIntroActivity as a no-argument callback that calls WorkIntroActivity.onAction with
 * that activity when invoked.
 */
package app.lanrotia.compose

import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

class WorkIntroActionLambda(
    private val activity: WorkIntroActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> WorkIntroActivity.onAction(activity)
            1 -> WorkIntroActivity.onAction(activity)
            else -> WorkIntroActivity.onAction(activity)
        }
    }
}
