package image

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coil.request.ImageRequest

/** A coil request builder for [data], kept while [data] stays the same. */
@Composable
fun rememberImageRequestBuilder(data: Any?, context: Context): ImageRequest.Builder = remember(data) { ImageRequest.Builder(context).data(data) }
