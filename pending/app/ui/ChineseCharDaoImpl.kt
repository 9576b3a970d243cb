/*
 * Wraps several composable calls in one Function2 object and picks one by type, passing the three
 * stored values cast to that call's parameters. The secondary constructor swaps list and model, so
 * types 1 and 3 read the list from second and the model from first.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.lanrotia.compose.workItem
import app.ui2.DialogState
import app.ui.home.SearchResultContent
import app.ui.home.todayCard
import app.view.AppDialogContentLayout
import com.galterel.shufa.MainActivity
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.home.HomeViewModel

class ChineseCharDaoImpl(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val type: Int
) : Function2<Composer, Int, Unit> {
    // Takes the list before the view model; they are stored swapped.
    constructor(
        list: List<*>,
        model: BaseViewModel,
        third: Any?,
        changed: Int,
        type: Int
    ) : this(model, list, third, changed, type)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        when (type) {
            // Types 0 to 3 pick fixed calls; every other type falls through to the dialog layout.
            0 -> (first as MainActivity).TabView(
                second as List<TabBarItem>,
                third as NavController
            )
            // Relies on the swapped constructor: the model sits in first, the list in second.
            1 -> workItem(
                second as List<*>,
                first as LanrotiaViewModel,
                third as () -> Unit
            )
            2 -> todayCard(
                first as String,
                second as () -> Unit,
                third as Function3<*, *, *, *>
            )
            3 -> SearchResultContent(
                second as List<*>,
                first as HomeViewModel,
                third as LazyListState
            )
            else -> AppDialogContentLayout(
                first as Modifier,
                second as DialogState,
                third as Function2<*, *, *>
            )
        }
    }
}
