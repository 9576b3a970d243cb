package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/** Loads model and tells its loading state to onState. */
@Composable
fun AsyncImage(model: Any?, onState: (AsyncImagePainter.State) -> Unit, contentScale: ContentScale) =
    coil.compose.AsyncImage(model = model, contentDescription = null, onState = onState, contentScale = contentScale)
