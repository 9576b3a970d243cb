/*
 * Picks one of three WorkActivity composables by branch and calls it with the activity, the
 * composer and flags built from changedFlags; the changed argument passed to invoke is not used.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.lanrotia.WorkActivity

class WorkActivityActionContent(
    val activity: WorkActivity,
    val changedFlags: Int,
    val branch: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Branch 0 gives the bottom bar and 1 the bottom preview; any other value, such as 2 or
        // -1, gives the navigation bar.
        when (branch) {
            // The or 1 sets the lowest bit of the stored flags, so 4 becomes 5, before
            // updateChangedFlags adjusts them.
            0 -> WorkActivity.bottomBarContent(
                activity,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            1 -> WorkActivity.bottomPreviewContent(
                activity,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            else -> WorkActivity.navigationBarContent(
                activity,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
