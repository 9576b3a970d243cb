/*
 * A click handler for a LanrotiaSingle whose invoke does nothing.
 */
package app.ui.home

import com.galterel.shufa.data.LanrotiaSingle

object SingleClickLambda : (LanrotiaSingle) -> Unit {
    override fun invoke(single: LanrotiaSingle) {
    }
}
