/*
 * Adds items to a LazyList in one of two modes, fixed by the public constructor that was used.
 * Mode 0 emits a header item, then one BottomBarImageItem per entry of BitmapFilter.allFilters.
 * Mode 1 emits one SingleThumbnailItem per LanrotiaSingle. Both public constructors delegate to a
 * private one that stores untyped input and state, and invoke casts them back according to the
 * mode.
 */
package app.lanrotia.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.account.BitmapFilter
import com.galterel.shufa.data.LanrotiaSingle

import java.util.ArrayList

class ThumbnailRowBuilder : (LazyListScope) -> Unit {
    /**
     * Set to 0 by the filter-preview constructor and 1 by the thumbnail-list constructor. invoke
     * treats any non-zero value as the list mode.
     */
    private val variantIndex: Int
    private val rotationDegrees: Int
    /**
     * Holds a Context in mode 0 and an ArrayList of LanrotiaSingle in mode 1.
     */
    private val primaryInput: Any
    private val activity: SingleActivity
    /**
     * Holds the toolbar text state in mode 0 and a MutableIntState with the current index in mode
     * 1.
     */
    private val secondaryState: MutableState<*>

    constructor(
        activity: SingleActivity,
        rotationDegrees: Int,
        context: Context,
        toolbarState: MutableState<String>,
    ) : this(0, rotationDegrees, activity, context, toolbarState)

    override fun invoke(scope: LazyListScope) {

        when (variantIndex) {
            // Header followed by one preview per bitmap filter
            0 -> {
                scope.item {
                    val model = activity
                    // The header gets the view model's selected state and a NotifyAdapterLambda
                    // built on the same activity.
                    toggleCentroidMi(6.dp, 80.dp, model.singleViewModel().selected, NotifyAdapterLambda(model))
                }
                val types = BitmapFilter.allFilters
                val ctx = primaryInput as Context
                // Each filter needs a bitmap already present in activity.filteredBitmaps, because
                // the non-null Bitmap cast throws on a missing entry. The map is read while the
                // items are being built, not when they are composed.
                types.forEach { type ->
                    val bitmap =
                        activity.filteredBitmaps.value[type] as Bitmap
                    scope.item {
                        BottomBarImageItem(
                            activity = activity,
                            bitmap = bitmap,
                            rotationDegrees = rotationDegrees,
                            type = type,
                            context = ctx,
                            toolbarText = secondaryState,
                        )
                    }
                }
            }

            // One thumbnail per bitmap
            else -> {
                // For example, 0 or 180 gives true, and 90 or 270 gives false.
                val boxLimited = rotationDegrees % 180 == 0

                val items = primaryInput as List<LanrotiaSingle>
                // The lambda runs for each index from 0 to size minus 1. Every thumbnail receives
                // the whole list, its own index and the shared current index state.
                scope.items(items.size) { index ->
                    SingleThumbnailItem(
                        orderedBitmaps = items,
                        boxLimited = boxLimited,
                        rotationDegrees = rotationDegrees,
                        activity = activity,
                        currentIndex = secondaryState as MutableIntState,
                        index = index,
                    )
                }
            }
        }
    }

    constructor(
        rotationDegrees: Int,
        orderedBitmaps: ArrayList<LanrotiaSingle>,
        activity: SingleActivity,
        thumbnailIndex: MutableIntState,
    ) : this(1, rotationDegrees, activity, orderedBitmaps, thumbnailIndex)

    /**
     * The public constructors always pass type 0 with a Context and a String state, or type 1 with
     * the list and an index state.
     */
    private constructor(
        type: Int,
        rotationDegrees: Int,
        activity: SingleActivity,
        items: Any,
        state: MutableState<*>,
    ) {
        this.variantIndex = type
        this.activity = activity
        this.rotationDegrees = rotationDegrees
        this.primaryInput = items
        this.secondaryState = state
    }
}
