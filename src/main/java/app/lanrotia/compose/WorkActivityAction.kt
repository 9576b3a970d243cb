/*
 * Adapts a WorkActivity to a one-argument callback. A nonzero mode refreshes the activity, and
 * mode 0 applies a fullscreen state.
 */
package app.lanrotia.compose

import com.galterel.shufa.ui.lanrotia.WorkActivity

class WorkActivityAction(val activity: WorkActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (this.mode != 0) {
            activity.refresh()
            return
        }
        val state = arg as FullscreenState
        // The identity check skips the back callback and the animation when that state is already
        // current.
        if (activity.fullscreenState !== state) {
            activity.callback.isEnabled = !state.isNormal()
            activity.animateFullscreen(state)
        }
    }
}
