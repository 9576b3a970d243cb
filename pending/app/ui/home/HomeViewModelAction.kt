package app.ui.home

import com.galterel.shufa.ui.home.HomeViewModel


// Action 3 returns the current results; the other actions update view-model state.
class HomeViewModelAction(private val viewModel: HomeViewModel, private val action: Int) : () -> Any? {
    /**
     * Only actions 0, 1, 2 and anything above 3 reach this method, because invoke handles 3 before
     * calling it.
     */
    private fun perform() {
        when (this.action) {
            0 -> this.viewModel.drawerOpen.value = false
            1 -> {
                for (type in FilterType.entries) {
                    viewModel.searchState.selections[type]!!.value = null
                }
            }

            2 -> viewModel.drawerOpen.value = !viewModel.drawerOpen.value

            else -> {
                // The "select all" flag is flipped first, and then every group in itemGroups is
                // set to the new value, so all items follow the flag.
                val selectAll = viewModel.expanded
                selectAll.value = !selectAll.value
                // This throws if no results have been published yet, or if a group key has no
                // expandedStates entry.
                val value = viewModel.resultsHolder.value!!
                val it = value.keys.iterator()
                while (it.hasNext()) {
                    val state = viewModel.expandedStates.get(it.next())!!
                    state.value = selectAll.value
                }
            }
        }
    }

    override fun invoke(): Any? {
        if (this.action == 3) {
            return this.viewModel.resultsHolder
        }

        perform()
        return Unit
    }
}
