package app.lanrotia.compose

/**
 * Full-screen modes of the page viewers (WorkActivity, PdfActivity). Even ordinals slide the bars
 * in, odd ones slide them out; Fullscreen and ExitFullscreen move the content with the bars, the
 * two bar modes lay the bars over it.
 */
enum class FullscreenState {
    ExitFullscreen, Fullscreen, FullscreenShowBar, FullscreenHideBar;

    fun isFullscreen() = this != ExitFullscreen

    fun isDefault() = this == ExitFullscreen

    fun isBarsVisible() = ordinal % 2 == 0

    fun isShowing() = isBarsVisible()

    fun isNormal() = isDefault()
}
