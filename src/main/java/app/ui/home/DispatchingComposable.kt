/*
 * Renders one of three lists for the view model, chosen by kind: 0 gives RadicalList, 1 gives
 * StrokeList, and any other value gives StructureList.
 */
package app.ui.home

import androidx.compose.runtime.Composable

class DispatchingComposable(private val kind: Int, private val viewModel: FilterState) : (@Composable () -> Unit)
{
    @Composable
    override operator fun invoke()
    {
      when (kind) 
	  {
        0 -> RadicalList(viewModel)
        1 -> StrokeList(viewModel)
        else -> StructureList(viewModel)
      }
    }
}
