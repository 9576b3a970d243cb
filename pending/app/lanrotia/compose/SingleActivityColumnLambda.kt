package app.lanrotia.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.CollectionUtils
import app.ui2.DialogState

object SingleActivityColumnLambda {
	@Composable
	operator fun invoke() {
		// The header is emitted outside the Column, so the Column's arrangement and alignment do
		// not apply to it.
		CollectionUtils.Header()
		Column(Modifier, Arrangement.Top, Alignment.Start) {
			toggleCentroidMi(6.dp, 50.dp, DialogState())
			analyzeHeader(6.dp, 50.dp)
		}
	}
}
