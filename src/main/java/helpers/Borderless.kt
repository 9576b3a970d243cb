package helpers

import app.calligraphy.isPainterError
import coil.compose.AsyncImagePainter

/** A cover that failed to load is drawn without its frame. */
fun AsyncImagePainter.isBorderless() = isPainterError(this)
