package app.view

/** File size units, smallest first, each with the format of a size in it. */
enum class ByteUnit(val bytes: Long, val pattern: String) {
    B(1L, "%.0f B"),
    KB(1L shl 10, "%.1f KB"),
    MB(1L shl 20, "%.1f MB"),
    GB(1L shl 30, "%.2f GB"),
}
