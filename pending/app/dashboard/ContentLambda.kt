/*
 * Holds the arguments and flags of a composable call so it can be rerun as a (Composer, Int)
 * function; invoke calls dashboardRowItem when index is 0 and HistoryBar for any other index,
 * casting each stored argument to that call's parameter type.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

import app.view.HistoryBar

class ContentLambda(
    private val changedFlags: Int,
    private val firstArg: Any?,
    private val defaultFlags: Int,
    private val secondArg: Any?,
    private val index: Int,
    private val thirdArg: Any?,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming idx is ignored, and bit 0 is set on changedFlags before updateChangedFlags
     * derives the flags handed on, while defaultFlags passes through unchanged.
     */
    override operator fun invoke(composer: Composer?, idx: Int) = when (index){
        0-> dashboardRowItem(
            firstArg as TabItem,
            secondArg as String,
            thirdArg as Color?,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            defaultFlags
        )
        else->HistoryBar(
            firstArg as List<*>,
            secondArg as (Any?) -> Unit,
            thirdArg as () -> Unit,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            defaultFlags
        )
    }

}
