/*
 * Each instance is a `(Composer, Int)` function that calls one of four composables again with the
 * arguments it captured. The two secondary constructors reorder their arguments into the shared
 * fields and fix `kind` at 3 or 2, so kinds 0 and 1 can only come from the primary constructor.
 * `invoke` does not read its incoming `changed` value. It passes the stored flags through
 * `updateChangedFlags`, with the lowest bit set.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lanrotia.compose.authenticityTag
import app.dashboard.VipPackageCard
import app.dashboard.VipPackageItem
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.VipPackage

// Re-invokes one of several composables with its captured arguments; `kind` selects which.
class ComposableDelegate(
    private val first: Any?,
    private val second: Any?,
    private val flagsOrIndex: Int,
    private val defaultsOrFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Stores the index in `flagsOrIndex` and the flags in `defaultsOrFlags`, which is the reverse
     * of the other kinds, because kind 3 passes the index as a plain argument.
     */
    constructor(index: Int, vipPackage: VipPackage, selected: MutableState<*>, flags: Int) :
        this(vipPackage, selected, index, flags, 3)

    /**
     * The click lambda goes into `first` and the package into `second`, so kind 2 casts them back
     * in swapped order.
     */
    constructor(vipPackage: VipPackage, onClick: () -> Unit, flags: Int, defaults: Int) :
        this(onClick, vipPackage, flags, defaults, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // ORing in 1 sets the lowest changed bit, which Compose treats as a request to run the
            // body even if its arguments look unchanged.
            0 -> AgreeContent(
                first as () -> Unit,
                second as () -> Unit,
                composer,
                updateChangedFlags(flagsOrIndex or 1),
                defaultsOrFlags,
            )
            1 -> authenticityTag(
                first as LanrotiaWork,
                second as Modifier,
                composer,
                updateChangedFlags(flagsOrIndex or 1),
                defaultsOrFlags,
            )
            2 -> VipPackageCard(
                second as VipPackage,
                first as () -> Unit,
                composer,
                updateChangedFlags(flagsOrIndex or 1),
                defaultsOrFlags,
            )
            else -> VipPackageItem(
                flagsOrIndex,
                first as VipPackage,
                second as MutableState<*>,
                composer,
                updateChangedFlags(defaultsOrFlags or 1),
            )
        }
    }
}
