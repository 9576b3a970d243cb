package calligraphy

import app.calligraphy.AppLazyProvider

/** The app's calligraphy font, as the jizi checks its glyphs. */
object TypefaceHolder {
    val typeface get() = AppLazyProvider.FONT_TYPEFACE.value
}
