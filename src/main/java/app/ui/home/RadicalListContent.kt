/*
 * Shows the view model's radicals in a full-size lazy column. It passes the constraint scope, the
 * observed radical state, the view model and the value 5 to LambdaWrapper, which emits the items.
 */
package app.ui.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import c3.LambdaWrapper

class RadicalListContent(private val viewModel: FilterState) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
      // With no width available, this returns before observeAsState is called, so nothing is drawn
      // and the radicals are not observed.
      if (scope.maxWidth <= 0.dp) {
          return
      }
      val radicals: State<List<String>?> = viewModel.radicals.observeAsState()
      LazyColumn(modifier = Modifier.fillMaxSize()) { LambdaWrapper(scope, radicals,  viewModel, 5).invoke(this) }
    }
}
