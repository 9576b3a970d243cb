package media

import androidx.compose.runtime.Composable
import app.view.coilImageRequest

/** A coil request for this image (a URL or a file). */
@Composable
fun Any.rememberImageRequestBuilder() = coilImageRequest(this)
