/*
 * Lays out the analyze screen. The activity's image is loaded through a request set up to produce
 * a software bitmap, and SingleAnalyzeLambda is handed to AsyncImage. The activity's dialog is
 * shown, and below the scaffold's top inset the photo, a divider and the bottom bar are stacked.
 */
package app.lanrotia.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.calligraphy.lightHorizontalDivider
import app.image.AsyncImage
import app.view.AppDialog
import app.view.coilImageRequest
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

class SingleAnalyzeScaffoldLambda(val activity: SingleAnalyzeActivity) {
	@Composable
	operator fun invoke(padding: PaddingValues) {
		// The request is rebuilt and its fields reassigned on every composition, before build()
		// produces the final request.
		val request = activity.imageData.coilImageRequest()
		// A hardware bitmap cannot have its pixels read on the CPU. For that reason hardware is
		// turned off and a 32-bit ARGB_8888 config is requested, so the loaded result is an
		// ordinary readable bitmap.
		request.allowConversionToBitmap(true)
		request.bitmapConfig(Bitmap.Config.ARGB_8888)
		request.allowHardware(false)
		AsyncImage(request.build(), SingleAnalyzeLambda(activity), ContentScale.Inside)
		AppDialog(activity.viewModel.dialogState)
		// Only the top inset of the scaffold padding is applied, so the bottom, start and end
		// insets are ignored here.
		Column(
			Modifier
				.padding(top = padding.calculateTopPadding())
				.fillMaxSize(),
			Arrangement.Top,
			Alignment.Start
		) {
			AnalyzePhoto(activity.viewModel)
			lightHorizontalDivider()
			AnalyzeBottomBar(activity.viewModel)
		}
	}
}
