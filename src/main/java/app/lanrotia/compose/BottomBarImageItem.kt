/*
 * Shows one filter option as a rotated thumbnail in a lazy list row. Every item gets the shared
 * selectedState, and its border compares that state with its own selectedOption. A click passes
 * the option, the state, the activity and the context to CentroidAnalyzeAction as the onClick
 * handler.
 */
package app.lanrotia.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.account.BitmapFilter
import com.galterel.shufa.ui.lanrotia.SingleActivity
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

/**
 * The selectedState is owned outside this item, so all thumbnails built with the same state object
 * recompose together when it changes.
 */
class BottomBarImageItem(

  private val activity: SingleActivity,

  private val bitmap: Bitmap,

  private val rotation: Int,

  private val selectedOption: BitmapFilter,

  private val context: Context,

  private val selectedState: MutableState<BitmapFilter>,

  ) {



  @Composable
  fun LazyItemScope.Content() {
    // Image request for the bitmap, built with crossfade enabled
    val request = ImageRequest.Builder(activity).apply {
      data(bitmap)
      crossfade(true)
      scale(Scale.FILL)
    }.build()
    // The painter loads the bitmap through Coil, and the composition keeps it with remember.
    val rarImg = rememberAsyncImagePainter(request)

    // Each item pads 5dp on both sides, so two neighbouring thumbnails end up 10dp apart, centred
    // vertically in the full list height.
    Row(
      modifier = Modifier
        .fillMaxHeight()
        .padding(horizontal = 5.dp)
        .wrapContentWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {

      // Modifier order matters: rotate comes first, so the click area, border and clip all turn
      // with the image, given in degrees. The border is 1.5dp red when selectedState.value equals
      // selectedOption and 0.5dp white otherwise. Border and clip use the same shape.
      Image(
        painter = rarImg,
        contentDescription = null,
        modifier = Modifier
          .rotate(rotation.toFloat())
          .clickable(
          onClick = CentroidAnalyzeAction(
          result = selectedOption,
          activity = activity,
          context = context,
          state = selectedState,
        ),
      )
        .border(
        width = if (selectedState.value == selectedOption) 1.5.dp else 0.5.dp,
        color =  if (selectedState.value == selectedOption) Color.Red else Color.White,
        shape = SingleActivity.l,
        )
        .clip(SingleActivity.l)
      )
    }
  }


}
