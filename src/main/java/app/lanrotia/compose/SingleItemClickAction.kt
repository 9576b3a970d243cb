/*
 * Binds one LanrotiaSingle to a callback; invoking it passes that single to the callback.
 */
package app.lanrotia.compose

import com.galterel.shufa.data.LanrotiaSingle

internal class SingleItemClickAction(
    private val callback: (LanrotiaSingle) -> Unit,
    private val single: LanrotiaSingle,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() = callback(single)
}
