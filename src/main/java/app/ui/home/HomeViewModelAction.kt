/*
 * Packages a numbered home-screen action as a no-argument function for click handlers. invoke
 * dispatches on the code fixed at construction.
 */
package app.ui.home

import com.galterel.shufa.ui.home.HomeViewModel

import extensions.toggleState

// Action 3 returns the current results; the other actions update view-model state.
class HomeViewModelAction(private val viewModel: HomeViewModel, private val action: Int) : () -> Any? {
    private fun perform() {
        when (this.action) {
            0 -> this.viewModel.panelVisible.value = false
            1 -> {
                // Clears the selection for every filter type; the !! throws if any FilterType
                // entry has no state in selections.
                for (type in FilterType.entries) {
                    viewModel.filterState.selections[type]!!.value = emptyList()
                }
            }

            2 -> viewModel.panelVisible.toggleState()

            else -> {
                val selectAll = viewModel.allSelected
                selectAll.toggleState()
                val value = viewModel.itemGroups.value.value!!
                val it = value.keys.iterator()
                while (it.hasNext()) {
                    val state = viewModel.itemSelected.get(it.next())!!
                    state.value = selectAll.value
                }
            }
        }
    }

    override fun invoke(): Any? {
        if (this.action == 3) {
            return this.viewModel.results()
        }

        perform()
        return Unit
    }
}
