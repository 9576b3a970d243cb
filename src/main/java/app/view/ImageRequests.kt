package app.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.CachePolicy
import coil.request.ImageRequest
import java.io.File

/**
 * A File is loaded as is; any other value goes through its string form with cache keys set to that
 * string.
 */
@Composable
fun coilImageRequest(c: Any, activity: Context? = null): ImageRequest.Builder {
    // An explicit activity takes priority over the composition's context.
    val context = activity ?: LocalContext.current
    if (c is File) {
        return ImageRequest.Builder(context).data(c)
    }
    return buildImageRequest(context, c.toString())
}

/**
 * Uses the URL string as both memory and disk cache key and requests the original size, so no
 * downscaled copy is cached.
 */
fun buildImageRequest(
    context: Context,
    c: String
): ImageRequest.Builder = ImageRequest.Builder(context)
    .data(c)
    .memoryCacheKey(c)
    .diskCacheKey(c)
    .memoryCachePolicy(CachePolicy.ENABLED)
    .diskCachePolicy(CachePolicy.ENABLED)
    .size(coil.size.Size.ORIGINAL)
