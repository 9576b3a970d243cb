package common

/** Where a work's cover keeps the border of its own image (LanrotiaPage's getBorderPosition). */
enum class BorderPosition { Normal, TopRight, Top, TopLeft }
