/*
 * Shows the puzzle result bitmap in a zoomable SubsamplingScaleImageView. PuzzleDelayCoroutine is
 * given the setting states and bitmapSt and is run as a LaunchedEffect. The column's background
 * follows the colour mode, and the native view is added only once bitmapSt holds a bitmap.
 */
package app.garranex

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import app.calligraphy.UiHelper
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galterel.shufa.ui.tool.PuzzleViewModel

@Composable
fun PuzzlePageContent2(
    paddingValues: PaddingValues, view: PuzzleViewModel, modeSt: MutableState<ColorMode>, marginSt: MutableState<Int>, rotateSt: MutableState<Int>, flipSt: MutableState<Int>, zindexSt: MutableState<Boolean>, indexSt: MutableState<Boolean>, context: Context, bitmapSt: MutableState<Bitmap?>
) {
    var _view = view
    // The effect restarts, cancelling any running one, whenever selection mode, colour mode,
    // margin, rotation, flip or zindex changes. indexSt is passed in but is not a key, so changing
    // it alone does not restart the effect.
    LaunchedEffect(
        _view.selectionMode.value, modeSt.value, marginSt.value, rotateSt.value, flipSt.value, zindexSt.value,
        block = PuzzleDelayCoroutine(indexSt, _view, context, marginSt, flipSt, modeSt, rotateSt, bitmapSt, null) as suspend CoroutineScope.() -> Unit
    )
    // Kept in remember so the same native view survives recomposition. The -1 layout params are
    // MATCH_PARENT in both directions, and 10dp is turned into pixels for the padding.
    val imageViewState = remember {
        mutableStateOf(SubsamplingScaleImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1)

            val padding = UiHelper.dpToPxInt(10)
            setPadding(padding, padding, padding, padding)
        })
    }

    // Main layout
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(when (modeSt.value) {
                ColorMode.White -> Color.DarkGray
                ColorMode.Black -> Color.Black
            }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bitmap check keeps the !! below from failing. If bitmapSt becomes null, the
        // AndroidView leaves composition.
        if (bitmapSt.value != null) {
            // The update lambda is remembered once but reads bitmapSt.value when it runs. Because
            // it reads that state, a new bitmap reruns update and calls setImage again.
            AndroidView(
                factory = { imageViewState.value },
                update = remember { { it.setImage(ImageSource.bitmap(bitmapSt.value!!)) } }
            )
        }
    }
}
