package app.vision

/**
 * Slider range of an adjustable operation: min..max, starting at value.
 */
data class ColorRange(val min: Int, val value: Int, val max: Int, val offset: Int)
