/*
 * Wraps one of three divider composables as a Function2<Composer, Int, Unit>, choosing which by
 * kind and drawing it at the stored size.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.normalHorizontalDivider

class ParameterizedLambda(
        private val size: Float,
        private val flags: Int,
        private val extraFlags: Int,
        private val kind: Int,
    ) : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            // The incoming p2 is ignored; each branch sends the stored flags with bit 1 set
            // through updateChangedFlags, and any kind except 0 or 1 draws the normal divider.
            when (kind) {
                0 -> SettingDivider(size, p1, updateChangedFlags(flags or 1), extraFlags)
                1 -> lightHorizontalDivider(size, p1, updateChangedFlags(flags or 1), extraFlags)
                else -> normalHorizontalDivider(size, p1, updateChangedFlags(flags or 1), extraFlags)
            }
        }
    }
