/*
 * One click callback whose body is chosen by `kind`. The constructors pack their arguments into
 * the untyped fields `target`, `first` and `second`, and `invoke` casts them back. The second and
 * third constructors fix kinds 0 and 1. The first takes any kind, and every value other than 0, 1
 * and 2 runs the last branch.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.galterel.shufa.MainActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.viewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import main.TabItem2

// Click actions for tabs and list entries; `kind` selects the action body.
class TabClickAction : () -> Unit {
    /**
     * Kind 0 navigates to a tab, 1 scrolls a list and closes the drawer, 2 turns a pager, and any
     * other value toggles state.
     */
    private val kind: Int
    private val index: Int
    private val target: Any?
    private val first: Any?
    private val second: Any?

    constructor(index: Int, target: Any?, intState: MutableIntState, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.index = index
        this.target = target
        this.first = intState
        this.second = state
    }

    /**
     * Navigation case: the activity, controller and tab are stored for `navigateToTab`.
     */
    constructor(activity: MainActivity, navController: NavController, tab: TabItem2, index: Int) {
        this.kind = 0
        this.target = activity
        this.first = navController
        this.second = tab
        this.index = index
    }

    /**
     * Drawer case: the scope runs the suspending scroll and close calls.
     */
    constructor(scope: CoroutineScope, listState: LazyListState, index: Int, drawerState: DrawerState) {
        this.kind = 1
        this.target = scope
        this.first = listState
        this.index = index
        this.second = drawerState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as MainActivity).navigateToTab(first as NavController, second as TabItem2, index)
            // Both calls suspend and run one after the other, so the drawer starts closing only
            // once the scroll to `index` has finished.
            1 -> (target as CoroutineScope).launch {
                // Scroll to the chosen entry, then close the drawer
                (first as LazyListState).scrollToItem(index)
                (second as DrawerState).close()
            }
            2 -> {
                (first as MutableIntState).intValue = index
                val pageState = second as MutableIntState
                // The pager moves to the value just written, with smooth scrolling; for example,
                // index 3 sets both states to 3 and shows page 3.
                pageState.intValue = index
                (target as WorkActivity).binding.viewPager.setCurrentItem(pageState.intValue, true)
            }
            else -> {
                (first as MutableIntState).intValue = index
                // Flips the flag: a value of true becomes false and false becomes true, while
                // `target` is always reset to false.
                val toggled = second as MutableState<Boolean>
                toggled.value = !toggled.value
                (target as MutableState<Boolean>).value = false
            }
        }
    }
}
