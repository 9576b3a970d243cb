/*
 * Runs pageSetup and then stacks toggleCentroidMi and AnalyzeHeader top to bottom and
 * start-aligned, passing both the same 6.dp and 50.dp sizes.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.DialogState

object SingleActivityColumnLambda {
	@Composable
	operator fun invoke() {
		// The page is set up before the Column is emitted.
		pageSetup()
		Column(Modifier, Arrangement.Top, Alignment.Start) {
			// A new DialogState is constructed on every invocation, not remembered.
			toggleCentroidMi(6.dp, 50.dp, DialogState())
			AnalyzeHeader(6.dp, 50.dp)
		}
	}
}
