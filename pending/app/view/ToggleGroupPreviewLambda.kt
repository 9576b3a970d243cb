/*
 * Previews ToggleGroup. It first calls OverridableComposition, then lays out a white row that
 * fills the width, is 200dp tall and has 20dp of horizontal padding. Inside the row it builds a
 * HomeViewModel with a fixed Structure filter value and passes it to ToggleGroup.
 */
package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.FilterType
import app.support.OverridableComposition
import com.galterel.shufa.ui.home.HomeViewModel

object ToggleGroupPreviewLambda {
    @Composable
    operator fun invoke() {
        OverridableComposition()
        Row(
            modifier = Modifier.padding(horizontal = 20.dp).background(Color.White).height(200.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The filter is updated inside apply, before ToggleGroup sees the model, so
            // ToggleGroup receives a model whose Structure filter already holds the value.
            val viewModel = HomeViewModel().apply {
                filters.update(FilterType.Structure, "左右")
            }
            ToggleGroup(
                viewModel,
            )
        }
    }
}
